package com.obvevel.commerce.ui.wrapper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Provides the wrapper with utility functions to use data from [ViewPagerAdapter]
 */
public final class ViewPagerUtils {
    
    /**
     * The client uses this function to receive callbacks whenever the ViewPager2 page changes
     *
     * @param listener An [OnPageChangeListener] object that will receive callback per ViewPager
     * page change. No unsubscribe is required and will only leak if ViewPager2 leaks
     */
    public static final void setPageChangeListener(@org.jetbrains.annotations.NotNull()
    androidx.viewpager2.widget.ViewPager2 $this$setPageChangeListener, @org.jetbrains.annotations.NotNull()
    androidx.viewpager.widget.ViewPager.OnPageChangeListener listener) {
        // Does nothing unless the pager's adapter is a ViewPagerAdapter, so the adapter must be
        // set before this call.
        RecyclerView.Adapter<?> adapter = $this$setPageChangeListener.getAdapter();
        ViewPagerAdapter pagerAdapter;
        if (adapter instanceof ViewPagerAdapter) {
            pagerAdapter = (ViewPagerAdapter) adapter;
        } else {
            pagerAdapter = null;
        }
        if (pagerAdapter != null) {
            // Registers the forwarder only the first time. Later calls just replace the listener,
            // so the callback is never registered twice.
            if (pagerAdapter.pageChangeListener == null) {
                $this$setPageChangeListener.registerOnPageChangeCallback(pagerAdapter.pageChangeForwarder);
            }
            pagerAdapter.pageChangeListener = listener;
        }
    }
    
    /**
     * The client uses this function to bind tab layout with the ViewPager2 adapter
     */
    public static final void attachTabLayout(@org.jetbrains.annotations.NotNull()
    com.google.android.material.tabs.TabLayout $this$attachTabLayout, @org.jetbrains.annotations.NotNull()
    androidx.viewpager2.widget.ViewPager2 viewPager) {
        // Skips silently unless the adapter is a ViewPagerAdapter, so the adapter must be set
        // before attaching tabs.
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        ViewPagerAdapter pagerAdapter;
        if (adapter instanceof ViewPagerAdapter) {
            pagerAdapter = (ViewPagerAdapter) adapter;
        } else {
            pagerAdapter = null;
        }
        if (pagerAdapter != null) {
            new TabLayoutMediator($this$attachTabLayout, viewPager,
                    new androidx.activity.result.a(pagerAdapter, 26)).attach();
        }
    }
}
