/*
 * One lifecycle Observer class serving two OTPInputFragment callbacks. Kind 0 forwards each value
 * to onResendLoadingChanged as a Boolean, and any other kind forwards it to
 * onBusinessCategoriesChanged as an ApiResponse.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;

public final class OTPInputStatusObserver implements Observer {
    public final int kind;
    public final OTPInputFragment fragment;

    public OTPInputStatusObserver(OTPInputFragment oTPInputFragment, int i) {
        this.kind = i;
        this.fragment = oTPInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        OTPInputFragment oTPInputFragment = this.fragment;
        // A value of the wrong type for the chosen kind throws ClassCastException at its cast.
        switch (i) {
            case 0:
                OTPInputFragment.onResendLoadingChanged(oTPInputFragment, (Boolean) obj);
                return;
            default:
                OTPInputFragment.onBusinessCategoriesChanged(oTPInputFragment, (ApiResponse) obj);
                return;
        }
    }
}
