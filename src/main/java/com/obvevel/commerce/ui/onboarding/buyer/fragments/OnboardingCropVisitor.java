/*
 * Contract for receiving an OnboardingCropFragment through a single visit method.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments;

public interface OnboardingCropVisitor {
    void visit(OnboardingCropFragment onboardingCropFragment);
}
