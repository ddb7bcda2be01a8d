/*
 * Runs Hilt field injection for NewOnboardingActivity the first time its context becomes
 * available. It casts the generated component to NewOnboardingActivityInjector, and the injected
 * flag makes later callbacks do nothing.
 */
package com.obvevel.commerce.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnboardingContextListener implements OnContextAvailableListener {

    public final BaseOnboardingActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        BaseOnboardingActivity baseOnboardingActivity = activity;
        if (!baseOnboardingActivity.injected) {
            // Set before injecting. The next cast requires the activity to be a
            // NewOnboardingActivity.
            baseOnboardingActivity.injected = true;
            ((NewOnboardingActivityInjector) baseOnboardingActivity.generatedComponent()).inject((NewOnboardingActivity) baseOnboardingActivity);
        }
    }

    public OnboardingContextListener(BaseOnboardingActivity activity) {
        this.activity = activity;
    }
}
