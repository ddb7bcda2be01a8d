/*
 * Injects the activity's dependencies through the activity's generated component once a context
 * becomes available; HiltFaqActivity's constructor registers it.
 */
package com.obvevel.commerce.ui.help.faq;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FaqActivityContextListener implements OnContextAvailableListener {
    public final HiltFaqActivity activity;

    public FaqActivityContextListener(HiltFaqActivity hiltFaqActivity) {
        this.activity = hiltFaqActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void onContextAvailable(Context context) {
        HiltFaqActivity hiltFaqActivity = this.activity;
        // The shared injected flag turns every later context callback into a no-op.
        if (hiltFaqActivity.injected) {
            return;
        }
        // The flag is set before injecting, and the cast that follows requires the activity to be
        // a FaqActivity.
        hiltFaqActivity.injected = true;
        ((FaqActivityInjector) hiltFaqActivity.generatedComponent()).inject((FaqActivity) this.activity);
    }
}
