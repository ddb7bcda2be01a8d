/*
 * Wraps an already inflated color option row, finding its swatch image, title text and check icon
 * by id and keeping typed references to them. bind checks each required child in a fixed order and
 * either returns a complete binding or throws, naming the first child it could not find. The root
 * ConstraintLayout serves both as getRoot and as contentLayout, so both fields point at the same
 * object.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;

public final class ColorOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView checkedIcon;

  @NonNull
  public final AppCompatTextView colorTitle;

  @NonNull
  public final ShapeableImageView colorSwatch;

  public ColorOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView colorSwatch, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView colorTitle, @NonNull AppCompatImageView checkedIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkedIcon = checkedIcon;
    this.colorTitle = colorTitle;
    this.colorSwatch = colorSwatch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. If it is not, the cast below throws
   * ClassCastException once the swatch has been found.
   */
  @NonNull
  public static ColorOptionBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first required view that is missing.
    missingId: {
      id = R.id.imgColor;
      ShapeableImageView colorSwatch = ViewBindings.findChildViewById(rootView, id);
      if (colorSwatch == null) {
        // break leaves the labeled block and skips the return, so control lands on the throw with
        // id still set to this lookup's id.
        break missingId;
      }

      // The root layout doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txtColorTitle;
      AppCompatTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.viewChecked;
      AppCompatImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      // contentLayout is passed twice and fills both rootView and contentLayout. The constructor's
      // parameter order differs from the field order, so arguments must follow the parameter list.
      return new ColorOptionBinding(contentLayout, colorSwatch, contentLayout,
          colorTitle, checkedIcon);
    }
    // The label and this local share a name without clashing, because Java keeps labels apart from
    // variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
