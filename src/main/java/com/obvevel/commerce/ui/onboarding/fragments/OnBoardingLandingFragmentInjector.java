/*
 * Single-method interface whose method takes an OnBoardingLandingFragment and returns nothing.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface OnBoardingLandingFragmentInjector {
    void injectOnBoardingLandingFragment(OnBoardingLandingFragment mOnBoardingLandingFragment);
}
