/*
 * Routes each LiveData emission, with the fragment it belongs to, to one of two static
 * GenerateInvoiceFragment handlers chosen by the type set at construction.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class GenerateInvoiceResourceObserver implements Observer {
    public final int type;
    public final GenerateInvoiceFragment fragment;

    public GenerateInvoiceResourceObserver(GenerateInvoiceFragment generateInvoiceFragment, int i) {
        this.type = i;
        fragment = generateInvoiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 casts the emission to ApiResponse and every other value casts it to Resource, so the
        // observed LiveData must emit the matching class or the cast throws.
        switch (this.type) {
            case 0:
                GenerateInvoiceFragment.handleRateCardStatus(fragment, (ApiResponse) obj);
                return;
            default:
                GenerateInvoiceFragment.handleGenerateInvoiceResult(fragment, (Resource) obj);
                return;
        }
    }
}
