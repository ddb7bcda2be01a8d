/*
 * Performs the one-time member injection of SettingsActivity when the activity's context becomes
 * available, using the component from generatedComponent.
 */
package com.obvevel.commerce.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsContextListener implements OnContextAvailableListener {
    public final HiltSettingsActivityBase activity;

    public SettingsContextListener(HiltSettingsActivityBase activity) {
        super();
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        HiltSettingsActivityBase base = this.activity;
        // The flag is set before injecting, so a repeated context callback does not inject twice;
        // the cast requires the activity to be a SettingsActivity.
        if (!base.injected) {
            base.injected = true;
            ((SettingsActivityInjector) base.generatedComponent()).inject((SettingsActivity) base);
        }
    }
}
