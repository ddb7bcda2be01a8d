/*
 * Routes LiveData emissions for a SellerOrderDetailFragment to its shipment details, order split
 * or shipping label handler, chosen by the constructor index. Each value is cast to Resource.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class SellerOrderDetailStatusObserver implements Observer {
    public final int index;
    public final SellerOrderDetailFragment fragment;

    public SellerOrderDetailStatusObserver(SellerOrderDetailFragment sellerOrderDetailFragment, int i) {
        this.index = i;
        this.fragment = sellerOrderDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                SellerOrderDetailFragment.observeShipmentDetails(this.fragment, (Resource) obj);
                return;
            case 1:
                SellerOrderDetailFragment.observeOrderSplit(this.fragment, (Resource) obj);
                return;
            // Every index other than 0 and 1 reaches the shipping label handler.
            default:
                SellerOrderDetailFragment.observeShippingLabelData(this.fragment, (Resource) obj);
                return;
        }
    }
}
