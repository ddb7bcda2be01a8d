/*
 * Forwards each value, with the owner fragment, to one PurchaseOrderFragment handler fixed by the
 * selector. Case 0 casts to Resource for the address update, and cases 1, 2 and the default cast
 * to ApiResponse. Selector 3 and any unlisted value reach handleApplyPromo, and a mismatched type
 * throws ClassCastException.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

/**
 * Forwards LiveData emissions to the PurchaseOrderFragment handler chosen by the selector.
 */
public final class PurchaseOrderApiObserver implements Observer<Object> {
    public final PurchaseOrderFragment owner; public final int selector;
    public PurchaseOrderApiObserver(PurchaseOrderFragment owner, int selector) { this.selector = selector; this.owner = owner; }
    @Override public void onChanged(Object value) {
        switch (selector) {
            case 0: PurchaseOrderFragment.handleUpdateAddress(owner, (Resource) value); break;
            case 1: PurchaseOrderFragment.handleRemovePromo(owner, (ApiResponse) value); break;
            case 2: PurchaseOrderFragment.handleUpdatePo(owner, (ApiResponse) value); break;
            default: PurchaseOrderFragment.handleApplyPromo(owner, (ApiResponse) value); break;
        }
    }
}
