package com.obvevel.commerce.databinding;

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

    /**
     * includedToolbar is a nested binding, so its views are reached through it rather than from
     * this root.
     */
    @NonNull
    public final ItemRowBinding includedToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Constructor order (tabs, pager, toolbar, frame) differs from field order; callers must
     * follow this signature.
     */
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
}
