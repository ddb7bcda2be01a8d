/*
 * Single-method interface whose method takes an OnBoardingPersonalProofFragment and returns
 * nothing.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface OnBoardingPersonalProofFragmentInjector {
    void injectOnBoardingPersonalProofFragment(OnBoardingPersonalProofFragment mOnBoardingPersonalProofFragment);
}
