/*
 * Delivers each LiveData value to the CreateOrderFragmentNew handler picked by the selector,
 * passing the owner fragment first. Case 2 casts to ApiResponse for the promo list, and cases 0,
 * 1, 3 and the default cast to Resource. Any selector from 4 upward, or below 0, goes to
 * handlePaymentModeSelectedResult, so an unlisted selector still reaches that handler rather than
 * throwing.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the CreateOrderFragmentNew handler chosen by the selector.
 */
public final class CreateOrderUpdateObserver implements Observer<Object> {
    public final CreateOrderFragmentNew owner; public final int selector;
    public CreateOrderUpdateObserver(CreateOrderFragmentNew owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: CreateOrderFragmentNew.handleModifyOrderDetailsResult(owner, (Resource) value); break;
            case 1: CreateOrderFragmentNew.handleStateChangeResult(owner, (Resource) value); break;
            case 2: CreateOrderFragmentNew.handlePromoListResult(owner, (ApiResponse) value); break;
            case 3: CreateOrderFragmentNew.handleDavintaOtpResult(owner, (Resource) value); break;
            default: CreateOrderFragmentNew.handlePaymentModeSelectedResult(owner, (Resource) value); break;
        }
    }
}
