/*
 * Component contract that injects dependencies into a ServiceInvoiceActivity instance.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

public interface ServiceInvoiceInjector {
    void inject(ServiceInvoiceActivity serviceInvoiceActivity);
}
