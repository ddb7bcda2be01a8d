/*
 * Forwards each observed value to one of two PaymentFragment handlers, picked by the type fixed at
 * construction, so one class can serve two observations.
 */
package com.obvevel.commerce.ui.payment.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class PaymentEventObserver implements Observer {

    public final PaymentFragment fragment;
    public final int type;

    public PaymentEventObserver(PaymentFragment self, int type) {
        this.type = type;
        this.fragment = self;
    }

    @Override
    public final void onChanged(Object value) {

        // Type 0 goes to handlePaymentModes and every other type goes to handleFiSentStatus. A
        // value that is not a Resource fails the cast.
        switch (type) {
            case 0: {
                PaymentFragment.handlePaymentModes(this.fragment, (Resource) value);
            }
            break;
            default: {
                PaymentFragment.handleFiSentStatus(this.fragment, (Resource) value);
            }

        }
    }
}
