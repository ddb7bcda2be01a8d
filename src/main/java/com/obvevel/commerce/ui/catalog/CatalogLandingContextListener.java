/*
 * Injects a CatalogLandingActivity on its first available context by casting the activity's
 * component to CatalogLandingInjector and passing the activity.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CatalogLandingContextListener implements OnContextAvailableListener {
    public final HiltCatalogLandingActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltCatalogLandingActivity hiltCatalogLandingActivity = this.activity;
        // Setting injected before the call limits injection to once per activity. A subclass that
        // is not a CatalogLandingActivity fails the cast.
        if (!hiltCatalogLandingActivity.injected) {
            hiltCatalogLandingActivity.injected = true;
            ((CatalogLandingInjector) hiltCatalogLandingActivity.generatedComponent()).injectCatalogLandingActivity((CatalogLandingActivity) hiltCatalogLandingActivity);
        }
    }

    public CatalogLandingContextListener(HiltCatalogLandingActivity hiltCatalogLandingActivity) {
        this.activity = hiltCatalogLandingActivity;
    }
}
