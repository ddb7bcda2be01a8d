/*
 * Context-available callback that runs member injection for a PayLaterActivity the first time that
 * activity's context becomes available.
 */
package com.obvevel.commerce.ui.paylater;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available.
 */
public final class PayLaterContextListener implements OnContextAvailableListener {
    public final PayLaterGeneratedBase activity;

    public PayLaterContextListener(PayLaterGeneratedBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag keeps injection to once per activity instance. The cast requires the activity
        // to actually be a PayLaterActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PayLaterInjector) activity.generatedComponent()).inject(
                    (PayLaterActivity) activity);
        }
    }
}
