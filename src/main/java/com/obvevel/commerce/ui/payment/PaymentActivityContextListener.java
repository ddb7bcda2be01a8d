/*
 * Injects a PaymentBaseActivity, which must be a PaymentActivity for the cast to succeed, when its
 * context becomes available.
 */
package com.obvevel.commerce.ui.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PaymentActivityContextListener implements OnContextAvailableListener {
    public final PaymentBaseActivity activity;

    // injects the activity once, as soon as its context is available
    @Override
    public final void onContextAvailable(Context context) {
        PaymentBaseActivity activity = this.activity;
        // The injected flag turns later context callbacks into no-ops, so injection runs once per
        // activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((PaymentActivityInjector) activity.generatedComponent()).inject((PaymentActivity) activity);
        }
    }

    public PaymentActivityContextListener(PaymentBaseActivity activity) {
        this.activity = activity;
    }
}
