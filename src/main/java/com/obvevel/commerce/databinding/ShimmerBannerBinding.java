/*
 * Binds a banner that shows a shimmer placeholder: a MaterialCardView root containing a carousel
 * card, a banner image, a shimmer image and a ShimmerFrameLayout. bind checks those four children
 * in order and throws, naming the first missing one. The root card is exposed twice, as rootView
 * and as root, and both point at the same object.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;

public final class ShimmerBannerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Always the same object as rootView; the constructor sets both from one argument, so there is
   * no separate root parameter.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final MaterialCardView carouselLayout;

  @NonNull
  public final ShapeableImageView imageBanner;

  @NonNull
  public final AppCompatImageView imgShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  public ShimmerBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView carouselLayout, @NonNull ShapeableImageView imageBanner,
      @NonNull AppCompatImageView imgShimmer, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.root = rootView;
    this.carouselLayout = carouselLayout;
    this.imageBanner = imageBanner;
    this.imgShimmer = imgShimmer;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBannerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // carouselLayout is also a MaterialCardView, but findChildViewById searches only below the
      // root, so this matches a nested card with that id and never the root itself.
      id = R.id.carouselLayout;
      MaterialCardView carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      ShapeableImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imgShimmer;
      AppCompatImageView imgShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imgShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Only after all four lookups succeed is the given view cast to MaterialCardView; a view of
      // another type throws ClassCastException here.
      return new ShimmerBannerBinding((MaterialCardView) rootView, carouselLayout, imageBanner,
          imgShimmer, shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
