/*
 * Routes each LiveData value to a static PurchaseOrderFragment handler chosen by the selector,
 * passing the owner fragment along. Case 0 casts to Address, cases 1 to 3 cast to ApiResponse and
 * the default casts to Resource; a value of a mismatched type throws ClassCastException. The
 * default catches every selector other than 0 to 3 and sends it to handleModifyOrderDetails.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.sme.profile.Address;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the PurchaseOrderFragment handler chosen by the selector.
 */
public final class PurchaseOrderAddressObserver implements Observer<Object> {
    public final PurchaseOrderFragment owner; public final int selector;
    public PurchaseOrderAddressObserver(PurchaseOrderFragment owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleSelectedAddress(owner, (Address) value); break;
            case 1: PurchaseOrderFragment.handleRateCardCategories(owner, (ApiResponse) value); break;
            case 2: PurchaseOrderFragment.handleEInvoiceInfo(owner, (ApiResponse) value); break;
            case 3: PurchaseOrderFragment.handlePromoList(owner, (ApiResponse) value); break;
            default: PurchaseOrderFragment.handleModifyOrderDetails(owner, (Resource) value); break;
        }
    }
}
