/*
 * Callback that receives a PickupOrderedDetailFragment for its implementer to handle.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface PickupOrderedDetailListener {
    void handlePickupOrderedDetail(PickupOrderedDetailFragment pickupOrderedDetailFragment);
}
