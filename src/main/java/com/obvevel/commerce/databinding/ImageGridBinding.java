/*
 * Binds a ConstraintLayout root, held in a field named root, to three text views and two buttons.
 * bind finds each child by id in turn. It throws a NullPointerException naming the first id with
 * no view, or otherwise builds the binding with the root cast to ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView textCoachNumber;

  @NonNull
  public final MaterialTextView textCoachTitle;

  @NonNull
  public final MaterialTextView textCoachMessage;

  @NonNull
  public final MaterialButton btnCoachNext;

  @NonNull
  public final MaterialButton btnCoachSkip;

  /**
   * The three text views share a type, so arguments out of order still compile; bind passes them
   * in field order.
   */
  public ImageGridBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView textCoachNumber, @NonNull MaterialTextView textCoachTitle,
      @NonNull MaterialTextView textCoachMessage, @NonNull MaterialButton btnCoachNext,
      @NonNull MaterialButton btnCoachSkip) {
    this.root = root;
    this.textCoachNumber = textCoachNumber;
    this.textCoachTitle = textCoachTitle;
    this.textCoachMessage = textCoachMessage;
    this.btnCoachNext = btnCoachNext;
    this.btnCoachSkip = btnCoachSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // After a break, id still names the lookup that failed. With textCoachNumber and
    // textCoachTitle present but no textCoachMessage, the message carries the name for
    // R.id.textCoachMessage.
    int id;
    missingId: {
      id = R.id.textCoachNumber;
      MaterialTextView textCoachNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCoachNumber == null) {
        break missingId;
      }

      id = R.id.textCoachTitle;
      MaterialTextView textCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCoachTitle == null) {
        break missingId;
      }

      id = R.id.textCoachMessage;
      MaterialTextView textCoachMessage = ViewBindings.findChildViewById(rootView, id);
      if (textCoachMessage == null) {
        break missingId;
      }

      id = R.id.btnCoachNext;
      // findChildViewById returns whatever type the caller assigns it to. A view of another class
      // under this id fails with ClassCastException at this assignment, not with the missing-view
      // error.
      MaterialButton btnCoachNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCoachNext == null) {
        break missingId;
      }

      id = R.id.btnCoachSkip;
      MaterialButton btnCoachSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnCoachSkip == null) {
        break missingId;
      }

      return new ImageGridBinding((ConstraintLayout) rootView, textCoachNumber, textCoachTitle,
          textCoachMessage, btnCoachNext, btnCoachSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
