/*
 * Routes LiveData emissions for a SellerOrderDetailFragment to its seller info config, POD
 * download link or order details handler, chosen by the constructor index. Each value is cast to
 * Resource.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class SellerOrderFragmentObserver implements Observer {
    public final int index;
    public final SellerOrderDetailFragment fragment;

    public SellerOrderFragmentObserver(SellerOrderDetailFragment sellerOrderDetailFragment, int i) {
        this.index = i;
        this.fragment = sellerOrderDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                SellerOrderDetailFragment.observeSellerInfoConfig(this.fragment, (Resource) obj);
                return;
            case 1:
                SellerOrderDetailFragment.observePodDownloadLink(this.fragment, (Resource) obj);
                return;
            // Every index other than 0 and 1 reaches the order details handler.
            default:
                SellerOrderDetailFragment.observeOrderDetails(this.fragment, (Resource) obj);
                return;
        }
    }
}
