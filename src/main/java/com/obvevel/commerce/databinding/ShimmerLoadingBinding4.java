/*
 * Wraps a layout whose root is itself a ShimmerFrameLayout. The constructor stores that one view
 * in both rootView and root, so the two fields always refer to the same object.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding4 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout root;

  public ShimmerLoadingBinding4(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
