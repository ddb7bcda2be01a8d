/*
 * Collects the views of a screen with an app bar, a search input, nested header and filter
 * bindings, a nudge view, a shimmer placeholder, a list and empty-state texts. Every reference is
 * final and set only by the constructor. The class offers no lookup, so whoever builds it must
 * already hold each view, and getRoot returns the constraint-layout root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;

public final class FragmentScfCommerceHomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * filterView and headerView are nested bindings rather than views, so their own children are
   * reached through their fields.
   */
  @NonNull
  public final LottieStatusBinding filterView;

  @NonNull
  public final SellerInfoBinding headerView;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MaterialTextView emptyTitleText;

  @NonNull
  public final MaterialTextView emptySubtitleText;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * The root comes first and listLayout last, after the empty-state texts. Both are
   * ConstraintLayouts, so swapping them compiles but binds the wrong view. searchInput is fourth
   * here, not last as in the fields.
   */
  public FragmentScfCommerceHomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputEditText searchInput,
      @NonNull LottieStatusBinding filterView, @NonNull SellerInfoBinding headerView,
      @NonNull NudgeView nudgeView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull MaterialTextView emptyTitleText,
      @NonNull MaterialTextView emptySubtitleText, @NonNull ConstraintLayout listLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.listLayout = listLayout;
    this.filterView = filterView;
    this.headerView = headerView;
    this.nudgeView = nudgeView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
