/*
 * Callback that hands an EInvoiceDetailsFragment to the onInvoiceDetails implementer.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

public interface InvoiceDetailsListener {
    void onInvoiceDetails(EInvoiceDetailsFragment eInvoiceDetailsFragment);
}
