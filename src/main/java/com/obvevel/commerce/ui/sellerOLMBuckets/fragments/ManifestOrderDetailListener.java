/*
 * Callback that receives a ManifestOrderDetailFragment for its implementer to handle.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface ManifestOrderDetailListener {
    void handleManifestOrderDetail(ManifestOrderDetailFragment manifestOrderDetailFragment);
}
