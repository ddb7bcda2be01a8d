/*
 * Single-method callback that receives a ManifestCommonFragment from its caller.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface ManifestCommonCallback {
    void onManifestCommonSelected(ManifestCommonFragment manifestCommonFragment);
}
