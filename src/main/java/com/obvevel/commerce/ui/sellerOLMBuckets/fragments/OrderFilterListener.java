/*
 * Callback that receives an OrderFilterFragment in applyOrderFilter for its implementer.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface OrderFilterListener {
    void applyOrderFilter(OrderFilterFragment orderFilterFragment);
}
