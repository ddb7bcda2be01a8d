/*
 * Dispatches each LiveData value to one of five PurchaseOrderFragment handlers chosen by the
 * selector, with the owner passed first. Case 1 casts to ApiResponse for the rate card status, and
 * the others cast to Resource. Selector 4 and every value outside 0 to 3 reach handleOrderDetails,
 * and a wrong runtime type fails at the cast with ClassCastException.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the PurchaseOrderFragment handler chosen by the selector.
 */
public final class PurchaseOrderLoadObserver implements Observer<Object> {
    public final PurchaseOrderFragment owner; public final int selector;
    public PurchaseOrderLoadObserver(PurchaseOrderFragment owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleAddressListByOrgId(owner, (Resource) value); break;
            case 1: PurchaseOrderFragment.handleRateCardStatus(owner, (ApiResponse) value); break;
            case 2: PurchaseOrderFragment.handleProductData(owner, (Resource) value); break;
            case 3: PurchaseOrderFragment.handleAdvancePaymentConfig(owner, (Resource) value); break;
            default: PurchaseOrderFragment.handleOrderDetails(owner, (Resource) value); break;
        }
    }
}
