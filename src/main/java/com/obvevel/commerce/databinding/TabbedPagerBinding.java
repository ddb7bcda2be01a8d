/*
 * Groups a ConstraintLayout root with a nested SearchToolbarBinding2, a RecyclerView, a TabLayout
 * and a ViewPager2, all given to the constructor. No views are looked up here, and getRoot returns
 * the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final SearchToolbarBinding2 includedHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor order is viewPager, header, recyclerView, tabLayout, which differs from the
     * field order, so positional calls must follow this signature.
     */
    public TabbedPagerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager, @NonNull SearchToolbarBinding2 includedHeader, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
        this.rootLayout = root;
        this.viewPager = viewPager;
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
