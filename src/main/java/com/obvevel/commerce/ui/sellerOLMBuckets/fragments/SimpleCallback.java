package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

/**
 * A single no-argument callback with no result, invoked when work completes.
 */
public interface SimpleCallback
{
    void onDone();
}
