/*
 * Hilt_OTPInputFragment.inject casts its component to this type and passes itself here.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

public interface OTPInputFragmentInjector {
    void injectOTPInputFragment(OTPInputFragment mOTPInputFragment);
}
