/*
 * Callback that receives a SellerOrderDetailFragment for its implementer to handle.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface SellerOrderDetailListener {
    void handleSellerOrderDetail(SellerOrderDetailFragment sellerOrderDetailFragment);
}
