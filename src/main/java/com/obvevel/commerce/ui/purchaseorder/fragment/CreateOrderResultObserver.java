/*
 * Passes each LiveData value, together with the owner fragment, to a static CreateOrderFragmentNew
 * handler chosen once by the selector. Selectors 0 to 3 each reach their own named handler, and
 * any other selector goes to handleDefaultAddressResult. Only case 3 casts to ApiResponse while
 * the rest cast to Resource, and a value of a mismatched type throws ClassCastException.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the CreateOrderFragmentNew handler chosen by the selector.
 */
public final class CreateOrderResultObserver implements Observer<Object> {
    public final CreateOrderFragmentNew owner; public final int selector;
    public CreateOrderResultObserver(CreateOrderFragmentNew owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: CreateOrderFragmentNew.handleAddItemToPoResult(owner, (Resource) value); break;
            case 1: CreateOrderFragmentNew.handleRefreshAddressListResult(owner, (Resource) value); break;
            case 2: CreateOrderFragmentNew.handlePayLaterActivateResult(owner, (Resource) value); break;
            case 3: CreateOrderFragmentNew.handleGstAgreedResult(owner, (ApiResponse) value); break;
            default: CreateOrderFragmentNew.handleDefaultAddressResult(owner, (Resource) value); break;
        }
    }
}
