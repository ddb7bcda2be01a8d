/*
 * Holds typed references to the views of an add-to-cart layout whose root is a ConstraintLayout.
 * bind looks up each required child by id in a fixed order. At the first child not found it leaves
 * the labeled block and throws a NullPointerException naming that id's resource; otherwise it
 * builds the binding. getRoot returns the same root view bind was given.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class AddToCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtMovMessage;

  @NonNull
  public final MaterialTextView btnAddToCart;

  public AddToCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView message,
      @NonNull MaterialTextView addToCartText) {
    this.rootView = rootView;
    this.txtMovMessage = message;
    this.btnAddToCart = addToCartText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it still holds the id that
    // failed, and the error message takes its resource name from it.
    int id;
    missingId: {
      id = R.id.icon;
      // The icon is required: if it is absent bind throws, even though the binding has no field
      // for it.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.movMessage;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.txtAddToCart;
      MaterialTextView addToCartText = ViewBindings.findChildViewById(rootView, id);
      if (addToCartText == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all three lookups succeed.
      return new AddToCartBinding((ConstraintLayout) rootView, message, addToCartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
