/*
 * Contract for receiving a BuyerOnboardingFragment through a single visit method.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments;

public interface BuyerOnboardingVisitor {
    void visit(BuyerOnboardingFragment buyerOnboardingFragment);
}
