/*
 * Runs the one-time dependency injection of a DynamicCampaignBaseActivity when the activity
 * reports that a context is available. It does this by casting the activity's generated component
 * to ActivityInjector.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final DynamicCampaignBaseActivity host;

    public ContextAvailableListener(DynamicCampaignBaseActivity dynamicCampaignBaseActivity) {
        this.host = dynamicCampaignBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject the activity once, as soon as a context exists
        if (!this.host.injected) {
            // The flag is set before injecting so a later callback skips the work. The host is
            // cast to DynamicCampaignListingActivity, so any other subclass fails here.
            this.host.injected = true;
            ((ActivityInjector) this.host.generatedComponent()).injectActivity((DynamicCampaignListingActivity) this.host);
        }
    }
}
