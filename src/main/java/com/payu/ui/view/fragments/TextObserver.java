/*
 * Sends each observed value to one of four static handlers on EmiFragment, as the selector stored
 * at construction decides. It casts the value to String for 0 and the default, and to Boolean for
 * 1 and 2.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link EmiFragment}.
 */
public final class TextObserver implements Observer {

    /**
     * Anything other than 0, 1 or 2 reaches showFooterEmiName.
     */
    public final int selector;

    public final EmiFragment owner;

    public TextObserver(EmiFragment emiFragment, int i2) {
        this.selector = i2;
        this.owner = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A wrong value type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                EmiFragment.showEmiSummaryTitle(this.owner, (String) obj);
                return;
            case 1:
                EmiFragment.onPaymentAttemptChanged(this.owner, (Boolean) obj);
                return;
            case 2:
                EmiFragment.handleNoCostEmi(this.owner, (Boolean) obj);
                return;
            default:
                EmiFragment.showFooterEmiName(this.owner, (String) obj);
                return;
        }
    }
}
