/*
 * Binds a list item with two image views and a size text under a ConstraintLayout. bind looks up
 * each child by id in a fixed order. It either returns a binding that wraps the given root or
 * throws a NullPointerException naming the first id that came back null.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ItemColorImageSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgColor;

  /**
   * Filled from the view with id txtSizeQty, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatTextView sizesText;

  public ItemColorImageSizeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imgColor, @NonNull AppCompatTextView sizesText) {
    this.rootView = rootView;
    this.image = image;
    this.imgColor = imgColor;
    this.sizesText = sizesText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorImageSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgColor;
      AppCompatImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.txtSizeQty;
      AppCompatTextView sizesText = ViewBindings.findChildViewById(rootView, id);
      if (sizesText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of the wrong type
      // therefore passes the lookups and then throws ClassCastException.
      return new ItemColorImageSizeBinding((ConstraintLayout) rootView, image, imgColor, sizesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
