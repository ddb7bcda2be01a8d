/*
 * Wraps a ShimmerFrameLayout root and exposes it under two names, rootView and shimmerLayout,
 * which the constructor sets to the same instance. Nothing is inflated or looked up here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding4 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBinding4(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    this.shimmerLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
