/*
 * Forwards LiveData changes to three PlaceOrderFragment handlers, for the pay-later activation,
 * GST agreement and address update results, each given the held fragment and the value cast to
 * Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class PlaceOrderObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final PlaceOrderFragment fragment;

    public PlaceOrderObserver(PlaceOrderFragment placeOrderFragment, int i) {
        this.index = i;
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                PlaceOrderFragment.onPayLaterActivateResult(this.fragment, (Resource) obj);
                return;
            case 1:
                PlaceOrderFragment.onGstAgreedResult(this.fragment, (Resource) obj);
                return;
            // Index 2 ends here, along with every index outside 0 to 1, negatives included.
            default:
                PlaceOrderFragment.onAddressUpdated(this.fragment, (Resource) obj);
                return;
        }
    }
}
