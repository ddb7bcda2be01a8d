/*
 * Forwards each observed Boolean to one of three static handlers on CardFragment, chosen by the
 * selector set in the constructor. Every case casts to Boolean, so only the handler differs.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link CardFragment}.
 */
public final class ToggleStateObserver implements Observer {

    /**
     * 0 and 1 are explicit; 2 and every other value go to onToggleThirdFlag.
     */
    public final int selector;

    public final CardFragment owner;

    public ToggleStateObserver(CardFragment cardFragment, int i2) {
        this.selector = i2;
        this.owner = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                CardFragment.onToggleFlag(this.owner, (Boolean) obj);
                return;
            case 1:
                CardFragment.onToggleSecondFlag(this.owner, (Boolean) obj);
                return;
            default:
                CardFragment.onToggleThirdFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}
