/*
 * Holds a CoordinatorLayout root with a header binding, a NudgeView, a TabLayout, a divider view
 * and a ViewPager2, all set once by the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.moengage.widgets.NudgeView;

public final class MainPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ContainerBinding2 header;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in the order header, nudgeView, tabLayout, divider, viewPager, not in field
   * order. divider is typed only as View, so any view passed there compiles.
   */
  public MainPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull ContainerBinding2 header,
      @NonNull NudgeView nudgeView, @NonNull TabLayout tabLayout, @NonNull View divider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.nudgeView = nudgeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
