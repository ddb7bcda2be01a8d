package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

/**
 * Receives the SellerBucketTabsFragment that reports a tab selection.
 */
public interface SellerBucketTabsListener
{
    void onTabSelected(final SellerBucketTabsFragment fragment);
}
