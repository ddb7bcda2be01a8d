/*
 * Holds a CoordinatorLayout root, a ShimmerFrameLayout, a loading text and two nested bindings,
 * OrderStatusSummaryBinding as headerBinding and ShimmerPlaceholderBinding3 as contentBinding. The
 * constructor only stores what it receives, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ShimmerLoadingBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final OrderStatusSummaryBinding headerBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ShimmerPlaceholderBinding3 contentBinding;

    @NonNull
    public final MaterialTextView loadingText;

    /**
     * Each argument lands in the field at the same position; the nested bindings carry their own
     * views, so their children are reached through headerBinding and contentBinding.
     */
    public ShimmerLoadingBinding(@NonNull CoordinatorLayout root,
                                  @NonNull OrderStatusSummaryBinding summaryBinding,
                                  @NonNull ShimmerFrameLayout shimmer,
                                  @NonNull ShimmerPlaceholderBinding3 placeholderBinding,
                                  @NonNull MaterialTextView loadingLabel) {
        this.rootLayout = root;
        this.headerBinding = summaryBinding;
        this.shimmerLayout = shimmer;
        this.contentBinding = placeholderBinding;
        this.loadingText = loadingLabel;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
