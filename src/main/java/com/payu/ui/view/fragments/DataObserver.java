/*
 * Dispatches each observed value to one of four static handlers on CardFragment, picked by the
 * constructor's selector. Case 0 and the default pass the value uncast, while 1 casts it to String
 * and 2 to Integer.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link CardFragment}.
 */
public final class DataObserver implements Observer {

    /**
     * 0, 1 and 2 are explicit; every other value reaches the default handler.
     */
    public final int selector;

    public final CardFragment owner;

    public DataObserver(CardFragment cardFragment, int i2) {
        this.selector = i2;
        this.owner = cardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                CardFragment.onDataValue(this.owner, obj);
                return;
            case 1:
                CardFragment.onDataText(this.owner, (String) obj);
                return;
            case 2:
                CardFragment.onDataNumber(this.owner, (Integer) obj);
                return;
            default:
                CardFragment.onDataSecondValue(this.owner, obj);
                return;
        }
    }
}
