/*
 * Sends each observed value to one of four static handlers on CardFragment, as the selector stored
 * at construction dictates. Cases 0 and 2 pass the value uncast, 1 casts it to String and the
 * default casts it to Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link CardFragment}.
 */
public final class FlagObserver implements Observer {

    /**
     * Only 0, 1 and 2 are explicit; every other value goes to onFlagChanged.
     */
    public final int selector;

    public final CardFragment owner;

    public FlagObserver(CardFragment cardFragment, int i2) {
        this.selector = i2;
        this.owner = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                CardFragment.onFlagValue(this.owner, obj);
                return;
            case 1:
                CardFragment.onFlagText(this.owner, (String) obj);
                return;
            case 2:
                CardFragment.onFlagSecondValue(this.owner, obj);
                return;
            default:
                CardFragment.onFlagChanged(this.owner, (Boolean) obj);
                return;
        }
    }
}
