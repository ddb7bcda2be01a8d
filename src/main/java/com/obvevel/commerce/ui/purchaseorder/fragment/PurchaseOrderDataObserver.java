/*
 * Passes each emitted value, with the owner fragment, to one PurchaseOrderFragment handler picked
 * by the selector. All four branches cast to Resource, so any other runtime type throws
 * ClassCastException. Selector 3 and any value outside 0 to 2 reach handleInvalidLiveData.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the PurchaseOrderFragment handler chosen by the selector.
 */
public final class PurchaseOrderDataObserver implements Observer<Object> {
    public final PurchaseOrderFragment owner; public final int selector;
    public PurchaseOrderDataObserver(PurchaseOrderFragment owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleRefreshAddressList(owner, (Resource) value); break;
            case 1: PurchaseOrderFragment.handleServiceability(owner, (Resource) value); break;
            case 2: PurchaseOrderFragment.handlePaymentModeSelected(owner, (Resource) value); break;
            default: PurchaseOrderFragment.handleInvalidLiveData(owner, (Resource) value); break;
        }
    }
}
