/*
 * Holds a tabbed screen's views: a coordinator root, an action button, a Chronometer, a TabLayout
 * and a ViewPager2. The constructor stores each argument, and getRoot returns tabRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout tabRoot;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * timer is an android.widget.Chronometer, which counts from its base time only while started.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  public TabPagerBinding(@NonNull CoordinatorLayout tabRoot, @NonNull MaterialButton actionButton,
      @NonNull Chronometer timer, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
    this.tabRoot = tabRoot;
    this.actionButton = actionButton;
    this.timer = timer;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return tabRoot;
  }
}
