/*
 * Click listener for a PublishedProductListFragment whose kind picks the handler. Kind 0 calls
 * onClearSearchClick, and any other value calls onSelectButtonClick; both are given the fragment
 * and the clicked view.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import android.view.View;

public final class PublishedProductClickListener implements View.OnClickListener {
    public final int kind;
    public final PublishedProductListFragment fragment;

    public PublishedProductClickListener(PublishedProductListFragment publishedProductListFragment, int i) {
        this.kind = i;
        this.fragment = publishedProductListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind is fixed at construction, so one instance always routes to the same handler.
        switch (this.kind) {
            case 0:
                PublishedProductListFragment.onClearSearchClick(this.fragment, view);
                return;
            default:
                PublishedProductListFragment.onSelectButtonClick(this.fragment, view);
                return;
        }
    }
}
