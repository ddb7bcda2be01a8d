/*
 * Injects the purchase order activity when its context becomes available, by casting the
 * activity's generated component to PurchaseOrderActivityInjector.
 */
package com.obvevel.commerce.ui.purchaseorder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PurchaseOrderContextListener implements OnContextAvailableListener {
    public final PurchaseOrderBaseActivity activity;

    public PurchaseOrderContextListener(PurchaseOrderBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PurchaseOrderBaseActivity baseActivity = this.activity;
        // Inject only once, on the first available context
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((PurchaseOrderActivityInjector) baseActivity.generatedComponent()).inject((PurchaseOrderActivity) baseActivity);
        }
    }
}
