/*
 * Single-method callback that receives a ManifestBucketFragment from its caller.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

public interface ManifestBucketCallback {
    void onManifestBucketSelected(ManifestBucketFragment manifestBucketFragment);
}
