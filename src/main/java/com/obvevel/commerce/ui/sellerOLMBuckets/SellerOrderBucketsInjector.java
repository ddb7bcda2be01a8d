/*
 * Component contract that injects dependencies into a SellerOrderBucketsActivity instance.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

public interface SellerOrderBucketsInjector {
    void inject(SellerOrderBucketsActivity sellerOrderBucketsActivity);
}
