/*
 * Forwards each observed value to one of four static handlers on EmiFragment per the constructor's
 * selector. The casts are String for 0, Boolean for 1 and 2, and a raw ArrayList for the default.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link EmiFragment}.
 */
public final class ListStateObserver implements Observer {

    /**
     * Any value other than 0, 1 or 2 reaches copyEmiList.
     */
    public final int selector;

    public final EmiFragment owner;

    public ListStateObserver(EmiFragment emiFragment, int i2) {
        this.selector = i2;
        this.owner = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                EmiFragment.showEmiSummaryProcessingFee(this.owner, (String) obj);
                return;
            case 1:
                EmiFragment.validateEmiOffer(this.owner, (Boolean) obj);
                return;
            case 2:
                EmiFragment.hideKeyboardOnTrue(this.owner, (Boolean) obj);
                return;
            default:
                // The raw ArrayList cast checks only the list type, not what the list holds.
                EmiFragment.copyEmiList(this.owner, (ArrayList) obj);
                return;
        }
    }
}
