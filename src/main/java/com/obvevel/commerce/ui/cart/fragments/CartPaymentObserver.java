/*
 * Lets CartPaymentFragment observe two LiveData sources with one class, where the index chosen at
 * construction decides which static fragment handler gets the stored fragment and the new value.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class CartPaymentObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final CartPaymentFragment fragment;

    public CartPaymentObserver(CartPaymentFragment cartPaymentFragment, int i) {
        this.index = i;
        this.fragment = cartPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                CartPaymentFragment.onPaymentDetailsChanged(this.fragment, (Resource) obj);
                return;
            // Any index other than 0 lands here, so the value must be an ApiResponse or null, or
            // the cast throws ClassCastException.
            default:
                CartPaymentFragment.onInitiateFiPaymentResponse(this.fragment, (ApiResponse) obj);
                return;
        }
    }
}
