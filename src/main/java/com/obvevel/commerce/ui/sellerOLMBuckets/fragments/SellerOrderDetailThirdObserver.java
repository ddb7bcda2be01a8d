/*
 * Hands each emitted value to SellerOrderDetailFragment as a Resource, through
 * observeFtlOrderDetails for selector 0 and through observeManifestCreation for any other
 * selector.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class SellerOrderDetailThirdObserver implements Observer {
    public final int selector;

    public final SellerOrderDetailFragment fragment;

    public SellerOrderDetailThirdObserver(SellerOrderDetailFragment sellerOrderDetailFragment, int i) {
        this.selector = i;
        this.fragment = sellerOrderDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any selector other than 0 selects the manifest handler. Both branches cast to Resource,
        // so a value of another type fails with ClassCastException.
        switch (this.selector) {
            case 0:
                SellerOrderDetailFragment.observeFtlOrderDetails(this.fragment, (Resource) obj);
                return;
            default:
                SellerOrderDetailFragment.observeManifestCreation(this.fragment, (Resource) obj);
                return;
        }
    }
}
