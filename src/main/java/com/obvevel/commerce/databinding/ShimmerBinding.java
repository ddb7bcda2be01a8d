package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wraps only the ShimmerFrameLayout root and exposes no child views.
 */
public final class ShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout root;

  /** The shimmer the rows start, which is the root itself. */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBinding(@NonNull ShimmerFrameLayout rootLayout) {
    this.rootLayout = rootLayout;
    this.root = rootLayout;
    this.shimmerLayout = rootLayout;
  }

  /** The layout's root must be the ShimmerFrameLayout, or the cast throws. */
  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    return new ShimmerBinding((ShimmerFrameLayout) rootView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
