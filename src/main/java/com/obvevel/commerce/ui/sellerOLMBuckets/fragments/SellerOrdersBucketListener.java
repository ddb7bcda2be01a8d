/*
 * Callback that receives a SellerOrdersBucketFragment for its implementer to handle.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface SellerOrdersBucketListener {
    void handleSellerOrdersBucket(SellerOrdersBucketFragment sellerOrdersBucketFragment);
}
