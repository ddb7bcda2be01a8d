/*
 * Declares the hook that injects dependencies into a SellerScanningFragment.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

public interface SellerScanningInjector {
   void injectSellerScanningFragment(SellerScanningFragment fragment);
}
