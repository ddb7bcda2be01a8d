package com.obvevel.commerce.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The casts require a CategoryLevelActivity whose component is a CategoryLevelActivityCallback.
 * Anything else throws ClassCastException.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // Inject only once, on the first available context
        if (!injectableActivity.injected) {
            // The flag is set before injecting, so later context callbacks skip injection even if
            // it threw.
            injectableActivity.injected = true;
            ((CategoryLevelActivityCallback) injectableActivity.generatedComponent()).bindCategoryLevelActivity((CategoryLevelActivity) injectableActivity);
        }
    }
}
