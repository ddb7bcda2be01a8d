/*
 * Wraps a ShimmerFrameLayout that serves as its only view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding2 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Always the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ShimmerFrameLayout root;

  public ShimmerLoadingBinding2(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
