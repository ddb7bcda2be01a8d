/*
 * Binds a ConstraintLayout root that holds an add-to-cart button and a message text. bind finds
 * the button first and then the text, and builds the binding only when both exist. Otherwise it
 * throws with the first ID that was not found.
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

public final class MovMessageHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddToCart;

  @NonNull
  public final MaterialTextView textMovMessage;

  public MovMessageHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddToCart, @NonNull MaterialTextView textMovMessage) {
    this.rootView = rootView;
    this.buttonAddToCart = buttonAddToCart;
    this.textMovMessage = textMovMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MovMessageHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. If both
    // views are missing, the error names buttonAddToCart because that lookup runs first.
    missingId: {
      id = R.id.buttonAddToCart;
      MaterialButton buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCart == null) {
        break missingId;
      }

      id = R.id.textMovMessage;
      MaterialTextView textMovMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMovMessage == null) {
        break missingId;
      }

      return new MovMessageHolderBinding((ConstraintLayout) rootView, buttonAddToCart,
          textMovMessage);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
