/*
 * One lifecycle Observer class serving two OTPInputFragment callbacks. Kind 0 forwards each value
 * to onLoadingChanged as a Boolean, and any other kind forwards it to onProfileDetailsChanged as a
 * Resource.
 */
package com.obvevel.commerce.ui.onboarding.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class OTPInputStateObserver implements Observer {
    public final int kind;
    public final OTPInputFragment fragment;

    public OTPInputStateObserver(OTPInputFragment oTPInputFragment, int i) {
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
                OTPInputFragment.onLoadingChanged(oTPInputFragment, (Boolean) obj);
                return;
            default:
                OTPInputFragment.onProfileDetailsChanged(oTPInputFragment, (Resource) obj);
                return;
        }
    }
}
