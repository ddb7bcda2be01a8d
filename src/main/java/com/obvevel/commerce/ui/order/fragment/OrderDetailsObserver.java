/*
 * One LiveData observer class for an OrderDetailsFragment, where the kind fixed at construction
 * selects which of three static handlers receives each emitted value.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class OrderDetailsObserver implements Observer {
    public final int kind;
    public final OrderDetailsFragment fragment;

    public OrderDetailsObserver(OrderDetailsFragment fragmentVar, int i) {
        this.kind = i;
        this.fragment = fragmentVar;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kinds 0 and 1 are matched exactly, and every other kind goes to the bank-status handler.
        // Each value is cast unchecked, so a stream of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                OrderDetailsFragment.onReturnOrderDetailsChanged(this.fragment, (Resource) obj);
                return;
            case 1:
                OrderDetailsFragment.onFTLStateChanged(this.fragment, (ApiResponse) obj);
                return;
            default:
                OrderDetailsFragment.onBankStatusChanged(this.fragment, (Resource) obj);
                return;
        }
    }
}
