/*
 * Binds a contact card. bind looks up seven required children under a card root in a fixed order
 * and stops at the first one missing, throwing an error that names its ID. If all are found it
 * builds the binding. Only the call button, message button, name text and the card root are kept,
 * and both getRoot and getRootCard return that card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ContactCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final MaterialTextView nameText;

  public ContactCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton callButton, @NonNull MaterialButton messageButton,
      @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.messageButton = messageButton;
    this.nameText = nameText;
  }

  @NonNull
  public static ContactCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the child that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw.
    missingId: {
      id = R.id.btnCall;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      // The divider and the next three views are only checked for presence. bind fails without
      // them, though the binding keeps no field for them.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rmDetailMessage;
      MaterialTextView rmDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (rmDetailMessage == null) {
        break missingId;
      }

      id = R.id.rmDetailTitle;
      MaterialTextView rmDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rmDetailTitle == null) {
        break missingId;
      }

      id = R.id.textRmName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ContactCardBinding((MaterialCardView) rootView, callButton, messageButton,
          nameText);
    }
    // Example: if btnMessage is absent, id still holds R.id.btnMessage, and getResourceName turns
    // it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, typed as the card so no cast is needed.
   */
  @NonNull
  public MaterialCardView getRootCard() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
