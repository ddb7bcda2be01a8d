package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract that is notified with the InvoiceAcceptedFragment it concerns.
 */
public interface InvoiceAcceptedCallback {
    void onInvoiceAccepted(InvoiceAcceptedFragment invoiceAcceptedFragment);
}
