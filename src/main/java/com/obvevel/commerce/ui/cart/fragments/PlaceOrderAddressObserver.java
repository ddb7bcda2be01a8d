/*
 * Routes LiveData changes to three PlaceOrderFragment handlers chosen by the constructor index.
 * The advance payment config and GST details results arrive as Resource, and the selected address
 * arrives as a plain Address.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.base.model.Resource;

public final class PlaceOrderAddressObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final PlaceOrderFragment fragment;

    public PlaceOrderAddressObserver(PlaceOrderFragment placeOrderFragment, int i) {
        this.index = i;
        this.fragment = placeOrderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                PlaceOrderFragment.onAdvancePaymentConfigResult(this.fragment, (Resource) obj);
                return;
            case 1:
                PlaceOrderFragment.onGstDetailsResult(this.fragment, (Resource) obj);
                return;
            // Index 2 and any index besides 0 and 1 land here, so the source this observer watches
            // must emit Address values.
            default:
                PlaceOrderFragment.onSelectedAddressData(this.fragment, (Address) obj);
                return;
        }
    }
}
