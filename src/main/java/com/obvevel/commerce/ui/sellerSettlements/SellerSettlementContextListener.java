/*
 * Injects members into the settlement activity the first time a context becomes available, by
 * taking the Hilt component from the activity and calling the injector on it.
 */
package com.obvevel.commerce.ui.sellerSettlements;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SellerSettlementContextListener implements OnContextAvailableListener {
    public final SellerSettlementBaseActivity activity;

    public SellerSettlementContextListener(SellerSettlementBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity only once, on the first available context.
        if (!activity.contextInjected) {
            // The flag is set before injecting, so a repeat callback on the same instance does
            // nothing. The casts below assume the activity is a SellerSettlementActivity and its
            // component implements SellerSettlementInjector; otherwise a ClassCastException is
            // thrown.
            activity.contextInjected = true;
            ((SellerSettlementInjector) activity.generatedComponent()).injectActivity(
                    (SellerSettlementActivity) activity);
        }
    }
}
