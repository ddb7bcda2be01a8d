package com.obvevel.commerce.ui.settings.fragment;

public interface InvoiceSettingsVisitor {

    void visitInvoiceSettings(InvoiceSettingsFragment invoiceSettingsFragment);
    
}
