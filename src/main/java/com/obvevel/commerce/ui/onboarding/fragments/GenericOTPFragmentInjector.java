/*
 * Hilt_GenericOTPFragment.inject casts its component to this type and passes itself here.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface GenericOTPFragmentInjector {
    void injectGenericOTPFragment(GenericOTPFragment mGenericOTPFragment);
}
