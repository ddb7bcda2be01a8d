/*
 * Forwards clicks to one of two static handlers on ManifestOrderDetailFragment, choosing by the
 * selector fixed in the constructor and passing both the fragment and the clicked view.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.view.View;

public final class ManifestOrderDetailClickListener implements View.OnClickListener {
    public final int selector;

    public final ManifestOrderDetailFragment fragment;

    public ManifestOrderDetailClickListener(ManifestOrderDetailFragment manifestOrderDetailFragment, int i) {
        this.selector = i;
        this.fragment = manifestOrderDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only selector 0 reaches the primary-button handler; every other value, not just 1, goes
        // to the fix-click handler.
        if (this.selector != 0) {
            ManifestOrderDetailFragment.setUpFixClick$lambda2(this.fragment, view);
        } else {
            ManifestOrderDetailFragment.setUpPrimaryButton$lambda6(this.fragment, view);
        }
    }
}
