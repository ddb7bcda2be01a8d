/*
 * Holds a banner card, its image, a shimmer placeholder and an inner card. The root card is stored
 * twice, as rootView and card, so both final fields always point at the same view, and getRoot
 * returns it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBannerWidgetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView carouselWidgetLayout;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ItemBannerWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView carouselWidgetLayout, @NonNull ShapeableImageView imageView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    // card is not a separate argument but an alias of the root, so changes made through either
    // field affect the one card.
    this.card = rootView;
    this.carouselWidgetLayout = carouselWidgetLayout;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
