/*
 * Forwards each value to one CreateOrderFragmentNew handler chosen by the selector, with the owner
 * fragment as the first argument. Case 1 casts to ApiResponse for the promo group list, while
 * cases 0, 2 and the default cast to Resource. The default takes any selector other than 0 to 2,
 * so 3 and out-of-range values both reach handleOrderDetailsResult.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the CreateOrderFragmentNew handler chosen by the selector.
 */
public final class CreateOrderStateObserver implements Observer<Object> {
    public final CreateOrderFragmentNew owner; public final int selector;
    public CreateOrderStateObserver(CreateOrderFragmentNew owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: CreateOrderFragmentNew.handleSendOrderResult(owner, (Resource) value); break;
            case 1: CreateOrderFragmentNew.handlePromoGroupListResult(owner, (ApiResponse) value); break;
            case 2: CreateOrderFragmentNew.handleInvalidLiveDataResult(owner, (Resource) value); break;
            default: CreateOrderFragmentNew.handleOrderDetailsResult(owner, (Resource) value); break;
        }
    }
}
