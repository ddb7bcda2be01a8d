package com.obvevel.commerce.ui.order.fragment;

/**
 * Contract for code that binds a GenerateInvoiceFragment instance it is given.
 */
public interface GenerateInvoiceCallback {
    void bindInvoice(GenerateInvoiceFragment generateInvoiceFragment);
}
