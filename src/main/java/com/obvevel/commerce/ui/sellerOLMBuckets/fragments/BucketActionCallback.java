package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

/**
 * The fragment component is cast to this when a fragment without injected members is attached; the call does nothing.
 */
public interface BucketActionCallback {
    void onBucketAction();
}
