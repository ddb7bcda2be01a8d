/*
 * Hands each emitted value to SellerOrderDetailFragment as a Resource, through observeCancelOrder
 * for selector 0 and through observeGenerateInvoice for any other selector.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class SellerOrderDetailSecondObserver implements Observer {
    public final int selector;

    public final SellerOrderDetailFragment fragment;

    public SellerOrderDetailSecondObserver(SellerOrderDetailFragment sellerOrderDetailFragment, int i) {
        this.selector = i;
        this.fragment = sellerOrderDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every nonzero selector, not just 1, reaches the invoice handler. Both branches cast to
        // Resource, so a value of another type fails with ClassCastException.
        switch (this.selector) {
            case 0:
                SellerOrderDetailFragment.observeCancelOrder(this.fragment, (Resource) obj);
                return;
            default:
                SellerOrderDetailFragment.observeGenerateInvoice(this.fragment, (Resource) obj);
                return;
        }
    }
}
