/*
 * Forwards LiveData changes to three PlaceOrderFragment handlers, for promo removal, order sending
 * and address list refresh, passing the held fragment and the value cast to Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class PlaceOrderEventObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final PlaceOrderFragment fragment;

    public PlaceOrderEventObserver(PlaceOrderFragment placeOrderFragment, int i) {
        this.index = i;
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                PlaceOrderFragment.onRemovePromoResult(this.fragment, (Resource) obj);
                return;
            case 1:
                PlaceOrderFragment.onSendOrderResult(this.fragment, (Resource) obj);
                return;
            // Index 2 reaches the address list refresh handler, and so does any other value
            // besides 0 and 1, negatives included.
            default:
                PlaceOrderFragment.onRefreshAddressListResult(this.fragment, (Resource) obj);
                return;
        }
    }
}
