/*
 * Passes each emitted value to SellerOrderDetailFragment as a Resource, through
 * observeBookShipment for selector 0 and through observeCancelOrderDetails for any other selector.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class SellerOrderDetailFirstObserver implements Observer {
    public final int selector;

    public final SellerOrderDetailFragment fragment;

    public SellerOrderDetailFirstObserver(SellerOrderDetailFragment sellerOrderDetailFragment, int i) {
        this.selector = i;
        this.fragment = sellerOrderDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 is told apart, and every nonzero selector takes the default branch. Both branches
        // cast to Resource, so a value of another type fails with ClassCastException.
        switch (this.selector) {
            case 0:
                SellerOrderDetailFragment.observeBookShipment(this.fragment, (Resource) obj);
                return;
            default:
                SellerOrderDetailFragment.observeCancelOrderDetails(this.fragment, (Resource) obj);
                return;
        }
    }
}
