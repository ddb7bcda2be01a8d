/*
 * Callback that receives a PickupCommonFragment for its implementer to handle.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface PickupCommonListener {
    void handlePickupCommon(PickupCommonFragment pickupCommonFragment);
}
