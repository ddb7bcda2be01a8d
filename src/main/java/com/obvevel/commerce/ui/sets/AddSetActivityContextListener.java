/*
 * Injects dependencies into the add-set activity the first time its context becomes available, by
 * casting the activity's generated component to AddSetActivityInjector.
 */
package com.obvevel.commerce.ui.sets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class AddSetActivityContextListener implements OnContextAvailableListener {

    public final AddSetActivityBase activity;

    public AddSetActivityContextListener(AddSetActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        AddSetActivityBase activity = this.activity;
        // Inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before injecting, so a failed injection is not retried. Both casts
            // throw ClassCastException if the component or activity has a different type.
            activity.injected = true;
            ((AddSetActivityInjector) activity.generatedComponent()).injectAddSetActivity((AddSetActivity) activity);
        }
    }
}
