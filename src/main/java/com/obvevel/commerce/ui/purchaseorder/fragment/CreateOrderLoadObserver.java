/*
 * Dispatches each emitted value, with the owner fragment, to the CreateOrderFragmentNew handler
 * that the constructor's selector names. Selectors 0, 1 and 2 pick the address update, product
 * data and promo removal handlers, and every other int picks handlePaymentModeResult. The cast
 * before each call throws ClassCastException when the value's type does not match.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the CreateOrderFragmentNew handler chosen by the selector.
 */
public final class CreateOrderLoadObserver implements Observer<Object> {
    public final CreateOrderFragmentNew owner; public final int selector;
    public CreateOrderLoadObserver(CreateOrderFragmentNew owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: CreateOrderFragmentNew.handleUpdateAddressResult(owner, (Resource) value); break;
            case 1: CreateOrderFragmentNew.handleProductDataResult(owner, (Resource) value); break;
            case 2: CreateOrderFragmentNew.handleRemovePromoResult(owner, (ApiResponse) value); break;
            default: CreateOrderFragmentNew.handlePaymentModeResult(owner, (Resource) value); break;
        }
    }
}
