/*
 * Routes each observed value to one of three static handlers on CardFragment, picked by the
 * constructor's selector. It casts the value to String for 0 and to Boolean otherwise.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link CardFragment}.
 */
public final class VisibilityObserver implements Observer {

    /**
     * 0 and 1 are explicit; 2 and any other number go to onVisibilitySecondFlag.
     */
    public final int selector;

    public final CardFragment owner;

    public VisibilityObserver(CardFragment cardFragment, int i2) {
        this.selector = i2;
        this.owner = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value passes every cast unchanged and reaches the handler as null.
        switch (this.selector) {
            case 0:
                CardFragment.onVisibilityText(this.owner, (String) obj);
                return;
            case 1:
                CardFragment.onVisibilityFlag(this.owner, (Boolean) obj);
                return;
            default:
                CardFragment.onVisibilitySecondFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}
