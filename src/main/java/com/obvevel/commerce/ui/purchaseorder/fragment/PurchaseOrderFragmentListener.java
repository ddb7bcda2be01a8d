/*
 * Receives a PurchaseOrderFragment through its single onPurchaseOrderAttached method.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment;

public interface PurchaseOrderFragmentListener {
    void onPurchaseOrderAttached(PurchaseOrderFragment fragment);
}
