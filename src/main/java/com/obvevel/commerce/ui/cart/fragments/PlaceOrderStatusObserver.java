/*
 * Routes LiveData changes to four PlaceOrderFragment handlers chosen by the constructor index, for
 * promo list, default address, address bulk update and promo apply results. Each is given the held
 * fragment and the value cast to Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class PlaceOrderStatusObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final PlaceOrderFragment fragment;

    public PlaceOrderStatusObserver(PlaceOrderFragment placeOrderFragment, int i) {
        this.index = i;
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                PlaceOrderFragment.onPromoListResult(this.fragment, (Resource) obj);
                return;
            case 1:
                PlaceOrderFragment.onDefaultAddressResult(this.fragment, (Resource) obj);
                return;
            case 2:
                PlaceOrderFragment.onAddressBulkUpdateResult(this.fragment, (Resource) obj);
                return;
            // Index 3 applies the promo result here, as does any other index outside 0 to 2,
            // negatives included.
            default:
                PlaceOrderFragment.onApplyPromoResult(this.fragment, (Resource) obj);
                return;
        }
    }
}
