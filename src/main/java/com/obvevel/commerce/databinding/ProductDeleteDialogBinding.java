/*
 * Inflates and binds a delete-confirmation dialog with a confirm button, heading, message and a
 * "no" text under a ConstraintLayout. inflate creates the layout detached, then checks the four
 * children in order and throws, naming the first one missing. It builds the binding only when all
 * four exist.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductDeleteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView headingText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView noText;

  public ProductDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView headingText,
      @NonNull MaterialTextView messageText, @NonNull MaterialTextView noText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.headingText = headingText;
    this.messageText = messageText;
    this.noText = noText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes no parent, so the returned root is never attached here; the caller adds getRoot() where
   * it is needed.
   */
  @NonNull
  public static ProductDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes produce no layout params for the
    // root.
    View rootView = inflater.inflate(R.layout.product_delete_dialog, null, false);
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.headingText;
      MaterialTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The cast comes after confirmButton and headingText are confirmed, so a root of another
      // type reports those two first if they are missing, and otherwise fails here with
      // ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.noText;
      MaterialTextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      return new ProductDeleteDialogBinding(rootView1, confirmButton, headingText,
          messageText, noText);
    }
    // For example, with only messageText absent, the message ends in the full resource name of
    // messageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
