/*
 * Click listener for an InActiveVariantListFragment whose kind picks the handler. Kind 0 calls
 * onHideSearchClick, and any other value calls onHomeIconClick; both are given the fragment and
 * the clicked view.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import android.view.View;

public final class InActiveVariantActionListener implements View.OnClickListener {
    public final int kind;
    public final InActiveVariantListFragment fragment;

    public InActiveVariantActionListener(InActiveVariantListFragment inActiveVariantListFragment, int i) {
        this.kind = i;
        this.fragment = inActiveVariantListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind is fixed at construction, so one instance always routes to the same handler.
        switch (this.kind) {
            case 0:
                InActiveVariantListFragment.onHideSearchClick(this.fragment, view);
                return;
            default:
                InActiveVariantListFragment.onHomeIconClick(this.fragment, view);
                return;
        }
    }
}
