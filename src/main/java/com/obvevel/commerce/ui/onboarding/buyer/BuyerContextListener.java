/*
 * Context-available callback that runs Hilt injection into the onboarding activity the first time
 * its context is available.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BuyerContextListener implements OnContextAvailableListener {

    public final BuyerOnboardingBaseActivity activity;

    public BuyerContextListener(BuyerOnboardingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag makes later callbacks skip injection. The casts require a
        // BuyerOnboardingActivity and a component that implements BuyerOnboardingInjector.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((BuyerOnboardingInjector) this.activity.generatedComponent()).injectActivity((BuyerOnboardingActivity) this.activity);
        }
    }
}
