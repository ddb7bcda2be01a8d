/*
 * Runs field injection for an add-set activity once: on the first context-available callback it
 * marks the activity injected, casts its generated component to AddSetActivityInjector, and
 * injects the activity, which must be an AddSetActivityRevamped or that cast fails.
 */
package com.obvevel.commerce.ui.catalogRevamped.set;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {

    public final HiltAddSetActivityBase activity;

    public ContextAvailableListener(HiltAddSetActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once, when the context first becomes available
        if (!activity.injected) {
            activity.injected = true;
            ((AddSetActivityInjector) activity.generatedComponent()).inject((AddSetActivityRevamped) activity);
        }
    }
}
