/*
 * Holds a title, a ViewPager2 with its TabLayout and two further text views under a
 * ConstraintLayout root. It only stores the references passed to the constructor and returns the
 * root from getRoot. It shares no state beyond these final fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentManifestBucketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The pager and tabLayout are separate views; linking tabs to pages, for example with
   * TabLayoutMediator, happens outside this class.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  public FragmentManifestBucketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
