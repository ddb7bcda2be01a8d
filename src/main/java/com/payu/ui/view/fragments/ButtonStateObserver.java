/*
 * Passes each observed value to one of six static handlers on PaymentInputFragment, chosen by the
 * selector fixed in the constructor. The value is cast to the type that handler takes: Integer for
 * 3, String for 4 and Boolean otherwise.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link PaymentInputFragment}.
 */
public final class ButtonStateObserver implements Observer {

    /**
     * Values 0 to 4 have their own case; every other value, 5 or any out-of-range number, goes to
     * the default Boolean handler.
     */
    public final int selector;

    public final PaymentInputFragment owner;

    public ButtonStateObserver(PaymentInputFragment paymentInputFragment, int i2) {
        this.selector = i2;
        this.owner = paymentInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value of the wrong type for the selector throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                PaymentInputFragment.onButtonStateFlag(this.owner, (Boolean) obj);
                return;
            case 1:
                PaymentInputFragment.onButtonStateSecondFlag(this.owner, (Boolean) obj);
                return;
            case 2:
                PaymentInputFragment.onButtonStateThirdFlag(this.owner, (Boolean) obj);
                return;
            case 3:
                PaymentInputFragment.onButtonStateNumber(this.owner, (Integer) obj);
                return;
            case 4:
                PaymentInputFragment.onButtonStateText(this.owner, (String) obj);
                return;
            default:
                PaymentInputFragment.onButtonStateFourthFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}
