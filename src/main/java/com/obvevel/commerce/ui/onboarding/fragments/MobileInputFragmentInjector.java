/*
 * Hilt_MobileInputFragment.inject casts its component to this type and passes itself here.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface MobileInputFragmentInjector {
    void injectMobileInputFragment(MobileInputFragment mMobileInputFragment);
}
