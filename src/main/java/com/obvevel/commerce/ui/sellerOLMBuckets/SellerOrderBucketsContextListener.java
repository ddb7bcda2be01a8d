/*
 * Performs one-time Hilt injection of the seller order buckets activity when its context becomes
 * available, by fetching the activity's generated component and calling inject on it.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SellerOrderBucketsContextListener implements OnContextAvailableListener {
    public final SellerOrderBucketsBaseActivity activity;

    public SellerOrderBucketsContextListener(SellerOrderBucketsBaseActivity sellerOrderBucketsBaseActivity) {
        this.activity = sellerOrderBucketsBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SellerOrderBucketsBaseActivity activity = this.activity;
        // Inject dependencies only once, on the first available context
        if (!activity.injected) {
            // The flag is set first so later callbacks skip injection, and the cast requires the
            // instance to be a SellerOrderBucketsActivity.
            activity.injected = true;
            ((SellerOrderBucketsInjector) activity.generatedComponent()).inject((SellerOrderBucketsActivity) activity);
        }
    }
}
