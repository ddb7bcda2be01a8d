/*
 * Declares the hook that injects dependencies into a SellerPendingFragment.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

public interface SellerPendingInjector {
   void injectSellerPendingFragment(SellerPendingFragment fragment);
}
