/*
 * Performs Hilt injection for SmeProfileActivity when the activity's context becomes available,
 * using the entry point obtained from its generated component.
 */
package com.obvevel.commerce.ui.sme.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SmeProfileInjector implements OnContextAvailableListener {

    public final SmeProfileBaseActivity activity;

    public SmeProfileInjector(SmeProfileBaseActivity activity) {
        this.activity = activity;
    }

    // Injects the activity only once, the first time a context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        SmeProfileBaseActivity selfActivity = this.activity;

        if (!selfActivity.injected) {
            // The flag is set before injecting, so a later context callback finds it true and
            // skips injection.
            selfActivity.injected = true;
            // Requires the generated component to implement SmeProfileEntryPoint and the activity
            // to be a SmeProfileActivity; otherwise the casts throw ClassCastException.
            SmeProfileEntryPoint smeProfileEntryPoint = (SmeProfileEntryPoint) selfActivity.generatedComponent();
            smeProfileEntryPoint.attachActivity((SmeProfileActivity) selfActivity);
        }
    }
}
