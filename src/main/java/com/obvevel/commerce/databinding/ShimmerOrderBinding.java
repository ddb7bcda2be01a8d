/*
 * Checks that a layout rooted at a ShimmerFrameLayout contains fourteen specific child views
 * without keeping any of them, then wraps the root. The resulting binding exposes only that root,
 * under two names.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;

/**
 * Both fields always refer to the same ShimmerFrameLayout, because bind passes rootLayout for each.
 */
public final class ShimmerOrderBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootLayout;
    
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Takes two separate references, so direct callers could pass different layouts; bind never
     * does.
     */
    public ShimmerOrderBinding(@NonNull ShimmerFrameLayout rootLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Checks that every listed ID exists under rootLayout, in order; the first absent one is named
     * in the thrown NullPointerException.
     */
    @NonNull
    public static ShimmerOrderBinding bind(@NonNull View rootLayout) {
        // One variable is reused for every lookup; only whether it is null matters, since no found
        // view is kept.
        View view;
        // Set before each lookup, so the throw below reports the ID whose search just failed.
        int id;
        missingId: {
        id = R.id.layoutImages1;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.layoutImages2;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.layoutImages3;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.orderState;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        // The cast sits partway through the checks. A root that is not a ShimmerFrameLayout throws
        // ClassCastException only after the first four IDs are found; if one of those four is
        // missing, the NullPointerException comes first.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootLayout;
        id = R.id.textBuyerAddress;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textBuyerName;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textCancelReason;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textCanceledDate;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textDate;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textInvoiceNumber;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textManifestId;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textOrderId;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        id = R.id.textOrderPrice;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        // textOrderTAT is the last check; the binding is built only after it succeeds.
        id = R.id.textOrderTAT;
        view = ViewBindings.findChildViewById(rootLayout, id);
        if (view == null) {
            break missingId;
        }
        return new ShimmerOrderBinding(shimmerLayout, shimmerLayout);
        }
        // For example, with every ID present except textDate, the first eight checks pass, and the
        // message ends with id/textDate.
        throw new NullPointerException("Missing required view with ID: ".concat(rootLayout.getResources().getResourceName(id)));
    }

}
