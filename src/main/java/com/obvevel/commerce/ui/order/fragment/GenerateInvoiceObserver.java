/*
 * One LiveData observer class serves two streams of a GenerateInvoiceFragment: the kind fixed at
 * construction picks which static fragment handler receives each emitted value.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class GenerateInvoiceObserver implements Observer {
    public final int kind;
    public final GenerateInvoiceFragment fragment;

    public GenerateInvoiceObserver(GenerateInvoiceFragment fragmentVar, int i) {
        this.kind = i;
        this.fragment = fragmentVar;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only kind 0 reaches the rate-card handler, and any other kind, such as 1 or 7, falls to
        // the invoice-preference handler. Each cast is unchecked, so a value of the wrong type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                GenerateInvoiceFragment.handlePostRateCardStatus(this.fragment, (ApiResponse) obj);
                return;
            default:
                GenerateInvoiceFragment.handleInvoicePreferenceResult(this.fragment, (Resource) obj);
                return;
        }
    }
}
