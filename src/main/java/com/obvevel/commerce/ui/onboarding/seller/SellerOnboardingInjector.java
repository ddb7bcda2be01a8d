/*
 * Hilt component contract that injects a SellerOnboardingActivity.
 */
package com.obvevel.commerce.ui.onboarding.seller;

public interface SellerOnboardingInjector {

  /**
   * BaseSellerOnboardingContextListener calls this once, when the activity's context becomes
   * available.
   */
  void injectSellerOnboardingActivity(SellerOnboardingActivity activity);
}
