package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

/**
 * The fragment component is cast to this to inject ReturnProofsFragment.
 */
public interface ReturnProofsCallback {
    void injectReturnProofsFragment(ReturnProofsFragment returnProofsFragment);
}
