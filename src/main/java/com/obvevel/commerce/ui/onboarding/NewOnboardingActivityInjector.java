package com.obvevel.commerce.ui.onboarding;

/**
 * Injects the dependencies of NewOnboardingActivity.
 */
public interface NewOnboardingActivityInjector {

    /**
     * OnboardingContextListener casts generatedComponent() to this type, so the activity component
     * has to implement it.
     */
    void inject(NewOnboardingActivity activity);
}
