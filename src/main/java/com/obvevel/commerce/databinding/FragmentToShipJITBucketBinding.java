/*
 * Holds a ConstraintLayout root with a TabLayout and a ViewPager2, built only through the
 * constructor; getRoot returns rootLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentToShipJITBucketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The pager comes before the tabs in the parameter list, the reverse of the field order. The two
   * types differ, so a swap would not compile.
   */
  public FragmentToShipJITBucketBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
