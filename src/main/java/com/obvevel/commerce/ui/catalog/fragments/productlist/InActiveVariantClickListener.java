/*
 * Click listener for an InActiveVariantListFragment whose kind picks the handler. Kind 0 calls
 * onClearSearchClick, and any other value calls onMultipleItemActionClick; both are given the
 * fragment and the clicked view.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import android.view.View;

public final class InActiveVariantClickListener implements View.OnClickListener {
    public final int kind;
    public final InActiveVariantListFragment fragment;

    public InActiveVariantClickListener(InActiveVariantListFragment inActiveVariantListFragment, int i) {
        this.kind = i;
        this.fragment = inActiveVariantListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind is fixed at construction, so one instance always routes to the same handler.
        switch (this.kind) {
            case 0:
                InActiveVariantListFragment.onClearSearchClick(this.fragment, view);
                return;
            default:
                InActiveVariantListFragment.onMultipleItemActionClick(this.fragment, view);
                return;
        }
    }
}
