/*
 * Single-method interface whose method takes an OnBoardingAddStoreImageFragment and returns
 * nothing.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface OnBoardingAddStoreImageFragmentInjector {
    void injectOnBoardingAddStoreImageFragment(OnBoardingAddStoreImageFragment mOnBoardingAddStoreImageFragment);
}
