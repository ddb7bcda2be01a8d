/*
 * Contract for receiving an OnboardingVerifyingFragment through a single visit method.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments;

public interface OnboardingVerifyingVisitor {
    void visit(OnboardingVerifyingFragment onboardingVerifyingFragment);
}
