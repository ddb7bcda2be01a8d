/*
 * Runs Hilt field injection for an AddProductActivity once, when its context first becomes
 * available, by casting the activity's component to AddProductActivityInjector.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddProductContextListener implements OnContextAvailableListener {
    public final HiltAddProductActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltAddProductActivity hiltAddProductActivity = this.activity;
        // injected is set before injecting, so a repeated callback skips the call. The activity
        // must really be an AddProductActivity, or the cast throws.
        if (!hiltAddProductActivity.injected) {
            hiltAddProductActivity.injected = true;
            ((AddProductActivityInjector) hiltAddProductActivity.generatedComponent()).injectAddProductActivity((AddProductActivity) hiltAddProductActivity);
        }
    }

    public AddProductContextListener(HiltAddProductActivity hiltAddProductActivity) {
        this.activity = hiltAddProductActivity;
    }
}
