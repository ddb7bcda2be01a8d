/*
 * Injects a HiltSellerSlabActivity at most once, when its context becomes available, by casting
 * its generated component to SellerSlabActivityInjector.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SellerSlabContextListener implements OnContextAvailableListener {
    public final HiltSellerSlabActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltSellerSlabActivity hiltSellerSlabActivity = this.activity;
        // Inject the activity only once
        if (hiltSellerSlabActivity.injected) {
            return;
        }
        // The flag is set before injecting, so later callbacks return early; the cast requires the
        // activity to be a SellerSlabBasedActivity.
        hiltSellerSlabActivity.injected = true;
        ((SellerSlabActivityInjector) hiltSellerSlabActivity.generatedComponent()).injectActivity((SellerSlabBasedActivity) hiltSellerSlabActivity);
    }

    public SellerSlabContextListener(HiltSellerSlabActivity activity) {
        this.activity = activity;
    }
}
