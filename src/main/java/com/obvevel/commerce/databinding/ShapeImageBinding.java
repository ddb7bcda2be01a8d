/*
 * Holds a ConstraintLayout root with a shapeable image, a title text and a nested
 * ShimmerPlaceholderBinding5 for an included info layout, all set once by the constructor. getRoot
 * returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShimmerPlaceholderBinding5 infoBinding;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * infoLayout is accepted but never stored, so this object keeps no reference to it after
   * construction.
   */
  public ShapeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ConstraintLayout infoLayout,
      @NonNull ShimmerPlaceholderBinding5 infoBinding, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.infoBinding = infoBinding;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
