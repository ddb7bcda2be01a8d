/*
 * Holds direct references to a chip view and a shimmer container that sit under one constraint
 * layout root, so callers can reach them without looking views up. Instances come only from the
 * constructor, which stores views the caller has already found.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.view.SolvCategoryChipView;

public final class CategoryChipShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvCategoryChipView categoryChips;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public CategoryChipShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvCategoryChipView categoryChips,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.categoryChips = categoryChips;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the layout passed as rootView, the view to attach to a parent or set as content.
    return rootView;
  }
}
