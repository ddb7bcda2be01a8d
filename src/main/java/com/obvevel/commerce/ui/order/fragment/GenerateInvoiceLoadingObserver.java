/*
 * Passes each LiveData emission to one of three static GenerateInvoiceFragment handlers along with
 * the fragment. The type chosen at construction sets both the handler and the class the emission
 * is cast to.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class GenerateInvoiceLoadingObserver implements Observer {
    public final int type;
    public final GenerateInvoiceFragment fragment;

    public GenerateInvoiceLoadingObserver(GenerateInvoiceFragment generateInvoiceFragment, int i) {
        this.type = i;
        fragment = generateInvoiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 expects a Boolean, 1 a Resource, and any other value an ApiResponse. A value of
        // another class throws ClassCastException, and null reaches the handler unchanged.
        switch (this.type) {
            case 0:
                GenerateInvoiceFragment.handleInvoiceDetailsState(fragment, (Boolean) obj);
                return;
            case 1:
                GenerateInvoiceFragment.handleShipmentPickupResult(fragment, (Resource) obj);
                return;
            default:
                GenerateInvoiceFragment.handleInvoiceNumberResult(fragment, (ApiResponse) obj);
                return;
        }
    }
}
