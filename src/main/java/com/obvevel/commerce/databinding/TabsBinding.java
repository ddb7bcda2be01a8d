/*
 * Holds references to a tabbed screen rooted in a ConstraintLayout. It has a TabLayout over a
 * ViewPager2, back, close, search and menu images, a nudge view from a messaging library, and a
 * nested BadgeBinding for an included toolbar section. The constructor stores views found
 * elsewhere, and getRoot returns the root for attaching.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.moengage.widgets.NudgeView;

public final class TabsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final AppCompatImageView backImage;

    /**
     * toolbarBinding is its own binding object for an included layout. Views inside it are reached
     * through that object, not through fields of this class.
     */
    @NonNull public final BadgeBinding toolbarBinding;

    @NonNull public final AppCompatImageView menuImage;

    @NonNull public final AppCompatImageView searchImage;

    @NonNull public final NudgeView nudgeView;

    /**
     * viewPager and tabLayout are bound as separate views. Keeping tabs in step with pages needs
     * explicit wiring by the caller; it is not done here.
     */
    @NonNull public final ViewPager2 viewPager;

    @NonNull public final AppCompatImageView closeImage;

    @NonNull public final TabLayout tabLayout;

    public TabsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backImage,
            @NonNull BadgeBinding toolbarBinding, @NonNull AppCompatImageView menuImage,
            @NonNull AppCompatImageView searchImage, @NonNull NudgeView nudgeView,
            @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView closeImage,
            @NonNull TabLayout tabLayout) {
        this.root = root;
        this.backImage = backImage;
        this.toolbarBinding = toolbarBinding;
        this.menuImage = menuImage;
        this.searchImage = searchImage;
        this.nudgeView = nudgeView;
        this.viewPager = viewPager;
        this.closeImage = closeImage;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
