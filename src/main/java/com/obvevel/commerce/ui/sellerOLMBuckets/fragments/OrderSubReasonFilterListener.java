/*
 * Callback that receives an OrderSubReasonFilterFragment in applyOrderSubReasonFilter for its
 * implementer.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface OrderSubReasonFilterListener {
    void applyOrderSubReasonFilter(OrderSubReasonFilterFragment orderSubReasonFilterFragment);
}
