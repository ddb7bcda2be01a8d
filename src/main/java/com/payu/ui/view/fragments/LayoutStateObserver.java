/*
 * Routes each observed value to one of five static handlers on PaymentInputFragment, as the
 * constructor's selector decides. Case 0 passes the value uncast; 1 casts it to Boolean, 2 to
 * Integer, 3 to Event and the default to ImageDetails.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ImageDetails;
import com.payu.ui.viewmodel.Event;

/**
 * Lifecycle observer that dispatches view-model state changes to the owning {@link PaymentInputFragment}.
 */
public final class LayoutStateObserver implements Observer {

    /**
     * Values 0 to 3 are explicit; 4 and every other number use the default ImageDetails handler.
     */
    public final int selector;

    public final PaymentInputFragment owner;

    public LayoutStateObserver(PaymentInputFragment paymentInputFragment, int i2) {
        this.selector = i2;
        this.owner = paymentInputFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only the cast guards the type, so a mismatch throws ClassCastException.
        switch (this.selector) {
            case 0:
                PaymentInputFragment.onLayoutValue(this.owner, obj);
                return;
            case 1:
                PaymentInputFragment.onLayoutFlag(this.owner, (Boolean) obj);
                return;
            case 2:
                PaymentInputFragment.onLayoutNumber(this.owner, (Integer) obj);
                return;
            case 3:
                PaymentInputFragment.onLayoutEvent(this.owner, (Event) obj);
                return;
            default:
                PaymentInputFragment.onLayoutImageDetails(this.owner, (ImageDetails) obj);
                return;
        }
    }
}
