package com.obvevel.commerce.ui.onboarding;

/**
 * Injects the dependencies of OnBoardingLandingActivity.
 */
public interface OnBoardingLandingActivityInjector {

    /**
     * OnBoardingLandingContextListener casts generatedComponent() to this type, so the activity
     * component has to implement it.
     */
    void inject(OnBoardingLandingActivity activity);
}
