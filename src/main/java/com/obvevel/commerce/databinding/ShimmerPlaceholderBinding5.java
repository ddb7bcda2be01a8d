/*
 * Holds a ShimmerFrameLayout root that the constructor assigns to both rootView and shimmerLayout,
 * so the two fields refer to one instance. getRoot returns it, and nothing is inflated or looked
 * up.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding5 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerPlaceholderBinding5(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    this.shimmerLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
