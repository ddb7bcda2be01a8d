/*
 * Binds a loading placeholder whose root is a ShimmerFrameLayout. bind checks that five
 * placeholder children exist under their IDs without keeping them, then builds an instance whose
 * two fields both point at the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;

public final class ShimmerBinding3 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    /**
     * Always the same object as rootView when built by bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding3(@NonNull ShimmerFrameLayout rootView,
        @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerBinding3 bind(@NonNull View rootView) {
        // A missing placeholder view is reported by its resource name.
        int id;
        missingId: {
            // This check runs before the cast below, so a root of another type still reports a
            // missing child first.
            id = R.id.iv_main_shimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root is not a ShimmerFrameLayout, once the
            // first child was found.
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

            id = R.id.tvCarrierNameShimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tvDateShimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tvManifestIdShimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.tvOrderPriceShimmer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The found children are not stored; bind only requires that they are present.
            return new ShimmerBinding3(shimmerView, shimmerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
