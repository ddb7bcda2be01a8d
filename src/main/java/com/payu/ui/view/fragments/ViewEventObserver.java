/*
 * Forwards each observed value to one of four static handlers on EmiFragment according to the
 * constructor's selector. The casts are Event for 1, Integer for the default, and Boolean for 0
 * and 2.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.Event;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link EmiFragment}.
 */
public final class ViewEventObserver implements Observer {

    /**
     * Any value other than 0, 1 or 2 reaches showBottomSheet with an Integer.
     */
    public final int selector;

    public final EmiFragment owner;

    public ViewEventObserver(EmiFragment emiFragment, int i2) {
        this.selector = i2;
        this.owner = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A mismatched value type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                EmiFragment.showOfferInfo(this.owner, (Boolean) obj);
                return;
            case 1:
                EmiFragment.refreshOnEvent(this.owner, (Event) obj);
                return;
            case 2:
                EmiFragment.setSaveCardSwitchVisible(this.owner, (Boolean) obj);
                return;
            default:
                EmiFragment.showBottomSheet(this.owner, (Integer) obj);
                return;
        }
    }
}
