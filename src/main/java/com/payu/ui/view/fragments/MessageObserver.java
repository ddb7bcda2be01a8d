/*
 * Routes each observed value to one of five static handlers on PaymentInputFragment, fixed by the
 * selector kept from construction. Cases 0 and 1 cast the value to String, and 2, 3 and the
 * default cast it to Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link PaymentInputFragment}.
 */
public final class MessageObserver implements Observer {

    /**
     * 0 to 3 are explicit; every other value, 4 included, goes to onMessageThirdFlag.
     */
    public final int selector;

    public final PaymentInputFragment owner;

    public MessageObserver(PaymentInputFragment paymentInputFragment, int i2) {
        this.selector = i2;
        this.owner = paymentInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A Boolean sent under selector 0 or 1, or a String under the others, throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                PaymentInputFragment.onMessageText(this.owner, (String) obj);
                return;
            case 1:
                PaymentInputFragment.onMessageSecondText(this.owner, (String) obj);
                return;
            case 2:
                PaymentInputFragment.onMessageFlag(this.owner, (Boolean) obj);
                return;
            case 3:
                PaymentInputFragment.onMessageSecondFlag(this.owner, (Boolean) obj);
                return;
            default:
                PaymentInputFragment.onMessageThirdFlag(this.owner, (Boolean) obj);
                return;
        }
    }
}
