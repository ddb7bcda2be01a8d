/*
 * Gives typed access to a category item: a card, a shapeable image, a text view and a nested
 * ShimmerLoadingBinding2, all under a ConstraintLayout root, built only by passing every part to
 * the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView image;

  /**
   * This field holds a binding rather than a view, so its views are reached through it; getRoot
   * here returns the outer layout, not that nested binding's root.
   */
  @NonNull
  public final ShimmerLoadingBinding2 imageBinding;

  @NonNull
  public final MaterialTextView text;

  public LayoutCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull ShapeableImageView image, @NonNull ShimmerLoadingBinding2 imageBinding,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.imageBinding = imageBinding;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
