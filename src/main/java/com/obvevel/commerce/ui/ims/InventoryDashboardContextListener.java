package com.obvevel.commerce.ui.ims;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InventoryDashboardContextListener implements OnContextAvailableListener {
    public final InventoryDashboardBaseActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        InventoryDashboardBaseActivity base = this.activity;
        // The flag is set first, so injection runs at most once. The component must implement
        // DashboardCallback.
        if (!base.injected) {
            base.injected = true;
            ((DashboardCallback) base.generatedComponent()).onActivityAttached((InventoryDashboardActivity) base);
        }
    }

    public InventoryDashboardContextListener(InventoryDashboardBaseActivity base) {
        this.activity = base;
    }
}
