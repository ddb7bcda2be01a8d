/*
 * Holds a root ConstraintLayout, a ShimmerFrameLayout and two text views supplied by the caller,
 * and returns the root from getRoot; it does no inflation or lookup of its own.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ShimmerPlaceholderBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The shimmer animation is neither started nor stopped here; whoever uses the binding controls
   * the ShimmerFrameLayout directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialTextView textPrimary;

  @NonNull
  public final MaterialTextView textSecondary;

  public ShimmerPlaceholderBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull MaterialTextView textPrimary,
      @NonNull MaterialTextView textSecondary) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
