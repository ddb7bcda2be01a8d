/*
 * Delivers each value to one PurchaseOrderFragment handler fixed by the selector, passing the
 * owner first. Cases 1 and 3 cast to ApiResponse for the rate card status post and the promo group
 * list, while 0, 2 and the default cast to Resource. Selector 4 and any unlisted value reach
 * handleDefaultAddress.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the PurchaseOrderFragment handler chosen by the selector.
 */
public final class PurchaseOrderUpdateObserver implements Observer<Object> {
    public final PurchaseOrderFragment owner; public final int selector;
    public PurchaseOrderUpdateObserver(PurchaseOrderFragment owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleSendOrder(owner, (Resource) value); break;
            case 1: PurchaseOrderFragment.handlePostRateCardStatus(owner, (ApiResponse) value); break;
            case 2: PurchaseOrderFragment.handleDefaultPaymentMode(owner, (Resource) value); break;
            case 3: PurchaseOrderFragment.handlePromoGroupList(owner, (ApiResponse) value); break;
            default: PurchaseOrderFragment.handleDefaultAddress(owner, (Resource) value); break;
        }
    }
}
