/*
 * Binding for a layout that consists only of a ShimmerFrameLayout; its two fields refer to the
 * same root view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding3 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoadingBinding3(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    // shimmerLayout aliases rootView, so starting or stopping the shimmer through either field
    // acts on one view.
    this.shimmerLayout = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
