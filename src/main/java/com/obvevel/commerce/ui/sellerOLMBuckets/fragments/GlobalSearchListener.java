package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

/**
 * Receives the GlobalSearchFragment that reports a search action.
 */
public interface GlobalSearchListener
{
    void onSearchAction(final GlobalSearchFragment fragment);
}
