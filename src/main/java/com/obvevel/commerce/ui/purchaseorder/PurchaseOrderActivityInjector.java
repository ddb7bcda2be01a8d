/*
 * Lets the Hilt activity component inject dependencies into a PurchaseOrderActivity.
 */
package com.obvevel.commerce.ui.purchaseorder;

public interface PurchaseOrderActivityInjector {
    void inject(PurchaseOrderActivity activity);
}
