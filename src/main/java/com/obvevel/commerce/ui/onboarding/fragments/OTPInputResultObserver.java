/*
 * One lifecycle Observer class serving two OTPInputFragment callbacks. Kind 0 forwards each value
 * to onTncStatusChanged as an ApiResponse, and any other kind forwards it to
 * onBottomSheetStateChanged as an Integer.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;

public final class OTPInputResultObserver implements Observer {
    public final int kind;
    public final OTPInputFragment fragment;

    public OTPInputResultObserver(OTPInputFragment oTPInputFragment, int i) {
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
                OTPInputFragment.onTncStatusChanged(oTPInputFragment, (ApiResponse) obj);
                return;
            default:
                OTPInputFragment.onBottomSheetStateChanged(oTPInputFragment, (Integer) obj);
                return;
        }
    }
}
