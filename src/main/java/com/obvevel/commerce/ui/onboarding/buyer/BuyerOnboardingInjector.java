/*
 * Single-method interface; BuyerContextListener casts the generated component to it to inject a
 * BuyerOnboardingActivity.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

public interface BuyerOnboardingInjector {
    void injectActivity(BuyerOnboardingActivity activity);
}
