/*
 * Sends each emitted value to one of six CreateOrderFragmentNew handlers, chosen by the int passed
 * at construction, together with the owner fragment. Only case 2, the apply-promo handler, takes
 * an ApiResponse; the others take a Resource. Selector 5 and any value outside 0 to 4 reach
 * handleAddressListByOrgIdResult. A value whose runtime type differs from the handler's throws
 * ClassCastException at the cast, while null passes through.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the CreateOrderFragmentNew handler chosen by the selector.
 */
public final class CreateOrderStatusObserver implements Observer<Object> {
    public final CreateOrderFragmentNew owner; public final int selector;
    public CreateOrderStatusObserver(CreateOrderFragmentNew owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: CreateOrderFragmentNew.handleGstDetailsResult(owner, (Resource) value); break;
            case 1: CreateOrderFragmentNew.handleServiceabilityResult(owner, (Resource) value); break;
            case 2: CreateOrderFragmentNew.handleApplyPromoResult(owner, (ApiResponse) value); break;
            case 3: CreateOrderFragmentNew.handleAdvancePaymentConfigResult(owner, (Resource) value); break;
            case 4: CreateOrderFragmentNew.handleFiSentStatusResult(owner, (Resource) value); break;
            default: CreateOrderFragmentNew.handleAddressListByOrgIdResult(owner, (Resource) value); break;
        }
    }
}
