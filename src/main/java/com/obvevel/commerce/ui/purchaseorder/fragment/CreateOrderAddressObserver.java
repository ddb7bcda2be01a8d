/*
 * Routes each LiveData value to one static CreateOrderFragmentNew handler and passes the owner
 * fragment along, so one observer class can serve several streams. The selector is fixed at
 * construction, so each instance always calls the same handler. The value is cast to that
 * handler's type first: null passes the cast, while a value of another type throws
 * ClassCastException.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the CreateOrderFragmentNew handler chosen by the selector.
 */
public final class CreateOrderAddressObserver implements Observer<Object> {
    public final CreateOrderFragmentNew owner; public final int selector;
    public CreateOrderAddressObserver(CreateOrderFragmentNew owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: CreateOrderFragmentNew.handleSelectedAddressResult(owner, (Address) value); break;
            case 1: CreateOrderFragmentNew.handleCreatePoResult(owner, (Resource) value); break;
            case 2: CreateOrderFragmentNew.handleUpdatePoResult(owner, (ApiResponse) value); break;
            case 3: CreateOrderFragmentNew.handlePayLaterLiveDataResult(owner, (ApiResponse) value); break;
            case 4: CreateOrderFragmentNew.handleDefaultPaymentModeResult(owner, (Resource) value); break;
            // Any selector outside 0 to 4 ends up in this branch.
            default: CreateOrderFragmentNew.handleSmeResult(owner, (Resource) value); break;
        }
    }
}
