/*
 * Context-available callback that runs member injection for a PayLaterActivateActivity the first
 * time the activity's context becomes available.
 */
package com.obvevel.commerce.ui.paylater;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once its context is available.
 */
public final class ActivateActivityContextListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;

    public ActivateActivityContextListener(GeneratedComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag limits injection to once per activity instance, even if the callback
        // fires again. The cast requires the activity to actually be a PayLaterActivateActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PayLaterActivateInjector) activity.generatedComponent()).inject(
                    (PayLaterActivateActivity) activity);
        }
    }
}
