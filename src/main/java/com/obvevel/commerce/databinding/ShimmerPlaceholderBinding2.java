/*
 * Binding for a layout whose root is a single ShimmerFrameLayout; getRoot and shimmerLayout expose
 * that same view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding2 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

    public ShimmerPlaceholderBinding2(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    // shimmerLayout is the very object stored in rootView, so the two fields can be used
    // interchangeably.
    this.shimmerLayout = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
