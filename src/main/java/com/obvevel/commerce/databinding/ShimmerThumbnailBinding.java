/*
 * Holds a thumbnail view inside a shimmer frame; the constructor takes only the root and the
 * thumbnail, and no bind method exists here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.view.SolvThumbnailView;

public final class ShimmerThumbnailBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SolvThumbnailView thumbnail;

  public ShimmerThumbnailBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull SolvThumbnailView thumbnail) {
    this.rootView = rootView;
    // shimmerLayout is the root itself, not a separate child, so both fields point to one object.
    this.shimmerLayout = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
