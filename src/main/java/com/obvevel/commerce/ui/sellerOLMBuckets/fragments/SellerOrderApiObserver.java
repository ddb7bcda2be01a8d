/*
 * Passes LiveData values on to SellerOrderDetailFragment's static observe handlers, and the
 * constructor's selector decides both which handler runs and which payload type each value is cast
 * to.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class SellerOrderApiObserver implements Observer {
    public final int selector;

    public final SellerOrderDetailFragment fragment;

    public SellerOrderApiObserver(SellerOrderDetailFragment sellerOrderDetailFragment, int i) {
        this.selector = i;
        this.fragment = sellerOrderDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Selector 0 casts the value to Resource for observeCancelReasons, and any other selector
        // casts it to ApiResponse for observeBucketCount, so a value of the other type throws
        // ClassCastException when it is delivered.
        switch (this.selector) {
            case 0:
                SellerOrderDetailFragment.observeCancelReasons(this.fragment, (Resource) obj);
                return;
            default:
                SellerOrderDetailFragment.observeBucketCount(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
