/*
 * Inflates and binds a screen with tabs, a ViewPager2, an included toolbar and a frame container.
 * inflate loads the layout unattached, optionally adds it to the parent, and passes the root to
 * bind. bind looks the views up in a fixed order, turns the toolbar view into a nested
 * ItemRowBinding, and throws a NullPointerException naming the first missing ID.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ItemRowBinding includedToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerFrameBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ItemRowBinding includedToolbar, @NonNull FrameLayout frameContainer) {
        this.rootLayout = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.includedToolbar = includedToolbar;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static TabPagerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false; attaching happens explicitly below,
    // so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.tab_pager_frame, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.includedToolbar;
      // Found as a plain View and then handed to ItemRowBinding.bind; the null check first lets
      // this method report the ID itself.
      View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarView == null) {
        break missingId;
      }
      // This runs before frameContainer is checked, so anything thrown inside ItemRowBinding.bind
      // surfaces before a missing frameContainer would be reported.
      ItemRowBinding includedToolbar = ItemRowBinding.bind(includedToolbarView);

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new TabPagerFrameBinding((ConstraintLayout) rootView, tabLayout, viewPager, includedToolbar, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
