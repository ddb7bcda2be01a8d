/*
 * Declares the hook that injects dependencies into a SellerOnboardingFragment.
 */
package com.obvevel.commerce.ui.onboarding.seller.fragments;

public interface SellerOnboardingInjector {
    void injectSellerOnboardingFragment(SellerOnboardingFragment sellerOnboardingFragment);
}
