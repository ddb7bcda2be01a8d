package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract that receives an InvoiceViewFragment in order to show an invoice.
 */
public interface InvoiceViewCallback {
    void showInvoice(InvoiceViewFragment invoiceViewFragment);
}
