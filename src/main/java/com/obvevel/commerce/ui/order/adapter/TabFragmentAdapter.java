/*
 * Pager adapter backed by two parallel lists, pages and their titles, that are filled through
 * addFragment. Position n indexes both lists, so the pages and titles stay in step as long as
 * entries are added only through addFragment. The page count comes from the fragment list.
 */
package com.obvevel.commerce.ui.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvevel.commerce.ui.wrapper.ViewPagerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TabFragmentAdapter extends ViewPagerAdapter {

    @NotNull
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @NotNull
    public final ArrayList<String> titles = new ArrayList<>();

    public TabFragmentAdapter(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** Pages kept by the fragment's child fragment manager: they go when the fragment goes. */
    public TabFragmentAdapter(@NotNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a fragment, so a position always yields
        // the same object.
        return
                this.fragments.get(position);
    }

    @NotNull
    @Override
    public final CharSequence getPageTitle(int position) {
        // A position past the end of titles throws like any list lookup.
        return
                this.titles.get(position);
    }

    /**
     * Appends to both lists together, keeping a page and its title at the same index.
     */
    public final void addFragment(@NotNull Fragment fragment, @NotNull String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
