/*
 * Performs member injection on a HelpActivity the first time its context becomes available, and
 * uses the activity's injected flag so later callbacks skip it.
 */
package com.obvevel.commerce.ui.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HelpActivityContextListener implements OnContextAvailableListener {

    public final HiltComponentActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltComponentActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // The flag is set before injection runs, so even a throwing injection is not attempted
            // twice.
            hiltActivity.injected = true;
            HelpActivityInjector injector = (HelpActivityInjector) hiltActivity.generatedComponent();
            // The cast requires the activity to be a HelpActivity; any other HiltComponentActivity
            // subclass throws ClassCastException here.
            injector.injectHelpActivity((HelpActivity) hiltActivity);
        }
    }

    public HelpActivityContextListener(HiltComponentActivity activity) {
        this.activity = activity;
    }
}
