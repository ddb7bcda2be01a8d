/*
 * Performs one-time Hilt injection of the service invoice activity when its context becomes
 * available, by fetching the activity's generated component and calling inject on it.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ServiceInvoiceContextListener implements OnContextAvailableListener {
    public final ServiceInvoiceBaseActivity activity;

    public ServiceInvoiceContextListener(ServiceInvoiceBaseActivity serviceInvoiceBaseActivity) {
        this.activity = serviceInvoiceBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ServiceInvoiceBaseActivity activity = this.activity;
        // Inject dependencies only once, on the first available context
        if (!activity.injected) {
            // The flag is set first so later callbacks skip injection, and the cast requires the
            // instance to be a ServiceInvoiceActivity.
            activity.injected = true;
            ((ServiceInvoiceInjector) activity.generatedComponent()).inject((ServiceInvoiceActivity) activity);
        }
    }
}
