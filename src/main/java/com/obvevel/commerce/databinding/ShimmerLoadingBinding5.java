/*
 * Holds references to a loading layout whose root is a ShimmerFrameLayout. Inside are a content
 * ConstraintLayout, a progress bar, an empty-state ConstraintLayout and a divider view. getRoot
 * returns the shimmer container, so shimmer state is controlled through the root itself.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding5 implements ViewBinding {
    @NonNull public final ShimmerFrameLayout shimmerLayout;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final ProgressBar progressBar;

    @NonNull public final ConstraintLayout emptyLayout;

    @NonNull public final View divider;

    /**
     * Stores views already found by the caller. Nothing here looks them up or checks them for
     * null.
     */
    public ShimmerLoadingBinding5(@NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout emptyLayout, @NonNull View divider) {
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return shimmerLayout;
    }

}
