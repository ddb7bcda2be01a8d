/*
 * Callback that receives a ToShipJITBucketFragment for its implementer to handle.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface ToShipJITBucketListener {
    void handleToShipJITBucket(ToShipJITBucketFragment toShipJITBucketFragment);
}
