/*
 * Groups the buttons, list, pager and nested empty-state binding of a campaigns screen under a
 * coordinator root. Unlike the inflating bindings, it has no bind or inflate method, so whoever
 * creates it must already hold every view and pass each one to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class CampaignsFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a nested binding object rather than as a view, so the empty-state views are reached
   * through it.
   */
  @NonNull
  public final ShimmerLoadingBinding5 emptyState;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references as given, with no lookups or checks.
   */
  public CampaignsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatImageButton imageButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerLoadingBinding5 emptyState,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageButton = imageButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
