/*
 * Holds a constraint-layout root with a plain icon, a shapeable photo and a name text, set once by
 * the constructor and exposed as final fields. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ShapedImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * ShapeableImageView can clip its image to a shape, such as rounded corners, through its
   * ShapeAppearanceModel.
   */
  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final MaterialTextView nameText;

  public ShapedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ShapeableImageView photoImage,
      @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.photoImage = photoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
