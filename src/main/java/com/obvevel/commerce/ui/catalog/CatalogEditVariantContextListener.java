/*
 * Injects a CatalogEditVariantActivity once, on the first available context, by casting the
 * activity's component to CatalogEditVariantInjector and passing the activity.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CatalogEditVariantContextListener implements OnContextAvailableListener {
    public final HiltCatalogEditVariantActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltCatalogEditVariantActivity hiltCatalogEditVariantActivity = this.activity;
        // The flag is set before the call, so later callbacks on the same activity do nothing. A
        // subclass that is not a CatalogEditVariantActivity fails the cast.
        if (!hiltCatalogEditVariantActivity.injected) {
            hiltCatalogEditVariantActivity.injected = true;
            ((CatalogEditVariantInjector) hiltCatalogEditVariantActivity.generatedComponent()).injectCatalogEditVariantActivity((CatalogEditVariantActivity) hiltCatalogEditVariantActivity);
        }
    }

    public CatalogEditVariantContextListener(HiltCatalogEditVariantActivity hiltCatalogEditVariantActivity) {
        this.activity = hiltCatalogEditVariantActivity;
    }
}
