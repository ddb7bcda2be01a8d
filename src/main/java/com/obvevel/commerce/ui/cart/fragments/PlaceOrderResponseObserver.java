/*
 * Routes LiveData changes to three PlaceOrderFragment handlers by the constructor index. The promo
 * group list at index 0 takes an ApiResponse, while the Liv address config at 1 and serviceability
 * for any other index take a Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class PlaceOrderResponseObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final PlaceOrderFragment fragment;

    public PlaceOrderResponseObserver(PlaceOrderFragment placeOrderFragment, int i) {
        this.index = i;
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                PlaceOrderFragment.onPromoGroupListResult(this.fragment, (ApiResponse) obj);
                return;
            case 1:
                PlaceOrderFragment.onLivAddressConfigResult(this.fragment, (Resource) obj);
                return;
            // A value of the wrong wrapper type for its index fails the cast at runtime.
            default:
                PlaceOrderFragment.onServiceabilityResult(this.fragment, (Resource) obj);
                return;
        }
    }
}
