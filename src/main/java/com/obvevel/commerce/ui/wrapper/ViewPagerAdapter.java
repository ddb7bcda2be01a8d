/*
 * FragmentStateAdapter base that adds per-position tab titles and bridges ViewPager2 page
 * callbacks to an old-style ViewPager.OnPageChangeListener. The forwarder is one fixed object per
 * adapter. ViewPagerUtils registers it with the pager once and then stores the caller's listener
 * in pageChangeListener. Each callback passes straight through to whichever listener is current at
 * that moment.
 */
package com.obvevel.commerce.ui.wrapper;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A wrapper that provides fragment and tab-title data for the [TabLayout]
 *
 * title is optional and can be [null]
 */
public abstract class ViewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Read on every callback, so replacing it redirects events without registering again. While it
     * is null, events are dropped.
     */
    @org.jetbrains.annotations.Nullable()
    public androidx.viewpager.widget.ViewPager.OnPageChangeListener pageChangeListener;
    @org.jetbrains.annotations.NotNull()
    public final androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback pageChangeForwarder = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageScrollStateChanged(int state) {
            // Each override copies the field into a local before the null check, so the check and
            // the call always use the same listener.
            ViewPager.OnPageChangeListener listener = ViewPagerAdapter.this.pageChangeListener;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewPager.OnPageChangeListener listener = ViewPagerAdapter.this.pageChangeListener;
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            ViewPager.OnPageChangeListener listener = ViewPagerAdapter.this.pageChangeListener;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    };
    
    public ViewPagerAdapter(@org.jetbrains.annotations.NotNull()
    androidx.fragment.app.FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** Pages kept by the fragment's child fragment manager: they go when the fragment goes. */
    public ViewPagerAdapter(@org.jetbrains.annotations.NotNull()
    androidx.fragment.app.Fragment fragment) {
        super(fragment);
    }
    
    /**
     * Title for the tab at this position; null means the tab shows no title.
     */
    @org.jetbrains.annotations.Nullable()
    public abstract java.lang.CharSequence getPageTitle(int position);
}
