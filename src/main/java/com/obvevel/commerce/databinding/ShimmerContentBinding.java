/*
 * Holds a loading placeholder screen: a shimmer container, a scroll view and five included
 * sub-layouts, each wrapped in its own binding type. Fields are set once in the constructor, and
 * getRoot returns the outer ConstraintLayout, held as rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageTextBinding2 headerInclude;

  @NonNull
  public final CardButtonsBinding2 bodyInclude;

  @NonNull
  public final IssueCardBinding itemInclude;

  @NonNull
  public final MaterialCardItemBinding footerInclude;

  @NonNull
  public final ContactCardBinding placeholderInclude;

  /**
   * This is a NestedScrollView, not a binding, so its children are not exposed as fields.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShimmerFrameLayout provides startShimmer and stopShimmer to run and halt the shimmer sweep
   * over its children, for example halting it when real content replaces the placeholder.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Argument order differs from field order: scrollView sits between bodyInclude and itemInclude.
   */
  public ShimmerContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageTextBinding2 headerInclude, @NonNull CardButtonsBinding2 bodyInclude,
      @NonNull NestedScrollView scrollView, @NonNull IssueCardBinding itemInclude,
      @NonNull MaterialCardItemBinding footerInclude, @NonNull ContactCardBinding placeholderInclude,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.bodyInclude = bodyInclude;
    this.itemInclude = itemInclude;
    this.footerInclude = footerInclude;
    this.placeholderInclude = placeholderInclude;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
