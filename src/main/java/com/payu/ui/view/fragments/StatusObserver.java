/*
 * Dispatches each observed value to one of three static handlers on CardFragment by the selector
 * from the constructor. Case 0 passes the value uncast, 1 casts it to String, and all other
 * selectors cast it to Integer.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link CardFragment}.
 */
public final class StatusObserver implements Observer {

    /**
     * 2 and any value besides 0 and 1 take the default branch.
     */
    public final int selector;

    public final CardFragment owner;

    public StatusObserver(CardFragment cardFragment, int i2) {
        this.selector = i2;
        this.owner = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                CardFragment.onStatusValue(this.owner, obj);
                return;
            case 1:
                CardFragment.onStatusText(this.owner, (String) obj);
                return;
            default:
                CardFragment.onStatusNumber(this.owner, (Integer) obj);
                return;
        }
    }
}
