package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

/**
 * Receives the CommonBucketFragment that reports a bucket change.
 */
public interface CommonBucketListener
{
    void onBucketChanged(final CommonBucketFragment fragment);
}
