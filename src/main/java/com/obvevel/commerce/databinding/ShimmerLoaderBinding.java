/*
 * Wraps a shimmer frame layout that is the whole view tree, so the binding holds only that single
 * view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoaderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerLoaderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    // shimmerLayout is the same object as rootView, so starting or stopping the shimmer through
    // either field acts on one view.
    this.shimmerLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
