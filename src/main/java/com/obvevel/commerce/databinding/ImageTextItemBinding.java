/*
 * Groups an image, a text view and a nested shimmer binding under one ConstraintLayout root, all
 * supplied ready-made to the constructor, which only stores them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * A binding object for included content rather than a View, and not the root; its own views are
   * reached through it.
   */
  @NonNull
  public final ShimmerLoadingBinding3 includedLabel;

  @NonNull
  public final MaterialTextView text;

  public ImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ShimmerLoadingBinding3 includedLabel,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.includedLabel = includedLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
