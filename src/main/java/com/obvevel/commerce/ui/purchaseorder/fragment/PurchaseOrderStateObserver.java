/*
 * Sends each emitted value, together with the owner fragment, to the PurchaseOrderFragment handler
 * the selector names, and every branch casts it to Resource. Selectors 0 to 2 reach the state
 * change, cancel and payment mode update handlers. Selector 3 and any other value reach
 * handlePayLaterActivate.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the PurchaseOrderFragment handler chosen by the selector.
 */
public final class PurchaseOrderStateObserver implements Observer<Object> {
    public final PurchaseOrderFragment owner; public final int selector;
    public PurchaseOrderStateObserver(PurchaseOrderFragment owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleStateChange(owner, (Resource) value); break;
            case 1: PurchaseOrderFragment.handleCancelOrder(owner, (Resource) value); break;
            case 2: PurchaseOrderFragment.handlePaymentModeUpdate(owner, (Resource) value); break;
            default: PurchaseOrderFragment.handlePayLaterActivate(owner, (Resource) value); break;
        }
    }
}
