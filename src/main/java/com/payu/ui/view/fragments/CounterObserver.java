/*
 * Routes each observed value to one of six static handlers on PaymentInputFragment according to
 * the selector set in the constructor. It casts the value to String for 0, Integer for 1 and 2,
 * and Boolean for the others.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link PaymentInputFragment}.
 */
public final class CounterObserver implements Observer {

    /**
     * 0 to 4 have explicit cases; any other value uses the default Boolean handler.
     */
    public final int selector;

    public final PaymentInputFragment owner;

    public CounterObserver(PaymentInputFragment paymentInputFragment, int i2) {
        this.selector = i2;
        this.owner = paymentInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Sending a value of a type the chosen case does not expect throws ClassCastException.
        switch (this.selector) {
            case 0:
                PaymentInputFragment.onCounterText(this.owner, (String) obj);
                return;
            case 1:
                PaymentInputFragment.onCounterNumber(this.owner, (Integer) obj);
                return;
            case 2:
                PaymentInputFragment.onCounterSecondNumber(this.owner, (Integer) obj);
                return;
            case 3:
                PaymentInputFragment.onCounterFlag(this.owner, (Boolean) obj);
                return;
            case 4:
                PaymentInputFragment.onCounterSecondFlag(this.owner, (Boolean) obj);
                return;
            default:
                PaymentInputFragment.onCounterThirdFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}
