/*
 * Single-method interface whose method takes an OnBoardingVerificationPendingFragment and returns
 * nothing.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface OnBoardingVerificationPendingFragmentInjector {
    void injectOnBoardingVerificationPendingFragment(OnBoardingVerificationPendingFragment mOnBoardingVerificationPendingFragment);
}
