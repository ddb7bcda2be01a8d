/*
 * Sends each observed value to one of three static handlers on OtpFragment, chosen by the stored
 * selector. Selectors 0 and 1 cast the value to a raw ArrayList, and every other selector casts it
 * to Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link OtpFragment}.
 */
public final class ListObserver implements Observer {

    /**
     * Set once in the constructor; 2 and any other value besides 0 and 1 hit the default.
     */
    public final int selector;

    public final OtpFragment owner;

    public ListObserver(OtpFragment otpFragment, int i2) {
        this.selector = i2;
        this.owner = otpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                OtpFragment.onListChanged(this.owner, (ArrayList) obj);
                return;
            case 1:
                OtpFragment.onSecondListChanged(this.owner, (ArrayList) obj);
                return;
            default:
                OtpFragment.onListFlagChanged(this.owner, (Boolean) obj);
                return;
        }
    }
}
