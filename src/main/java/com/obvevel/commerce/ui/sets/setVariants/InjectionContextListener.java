/*
 * Injects the owning activity the first time its context becomes available, by casting its
 * generated component to AddSetVariantInjector.
 */
package com.obvevel.commerce.ui.sets.setVariants;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public InjectionContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before injecting, so later callbacks skip it; the cast requires the
        // activity to be an AddSetVariantActivity.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((AddSetVariantInjector) injectableActivity.generatedComponent()).inject((AddSetVariantActivity) injectableActivity);
        }
    }
}
