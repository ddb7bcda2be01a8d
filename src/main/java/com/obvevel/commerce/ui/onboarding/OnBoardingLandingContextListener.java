/*
 * Injects OnBoardingLandingActivity once its context becomes available. The activity's injected
 * flag blocks repeats, and the generated component, cast to OnBoardingLandingActivityInjector,
 * performs the injection.
 */
package com.obvevel.commerce.ui.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnBoardingLandingContextListener implements OnContextAvailableListener {

    public final BaseOnBoardingLandingActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        BaseOnBoardingLandingActivity baseOnBoardingLandingActivity = activity;
        if (!baseOnBoardingLandingActivity.injected) {
            // The flag is set before injecting. The cast that follows fails unless the activity is
            // really an OnBoardingLandingActivity.
            baseOnBoardingLandingActivity.injected = true;
            ((OnBoardingLandingActivityInjector) baseOnBoardingLandingActivity.generatedComponent()).inject((OnBoardingLandingActivity) baseOnBoardingLandingActivity);
        }
    }

    public OnBoardingLandingContextListener(BaseOnBoardingLandingActivity activity) {
        this.activity = activity;
    }
}
