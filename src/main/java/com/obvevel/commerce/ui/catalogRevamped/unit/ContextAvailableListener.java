/*
 * Injects the add-product activity's dependencies the first time a context becomes available, by
 * casting the Hilt component to ActivityInjector.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseAddProductActivity host;

    public ContextAvailableListener(BaseAddProductActivity baseAddProductActivity) {
        this.host = baseAddProductActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseAddProductActivity baseAddProductActivity = this.host;
        // The injected flag turns later calls into no-ops, so each instance is injected once. The
        // host must be an AddProductActivityRevamped, or the cast fails.
        if (baseAddProductActivity.injected) {
            return;
        }
        baseAddProductActivity.injected = true;
        ((ActivityInjector) baseAddProductActivity.generatedComponent()).inject((AddProductActivityRevamped) baseAddProductActivity);
    }
}
