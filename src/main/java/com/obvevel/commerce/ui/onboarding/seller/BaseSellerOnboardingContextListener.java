/*
 * Injects a seller onboarding activity once its context becomes available. The activity's
 * generated component is cast to SellerOnboardingInjector and handed the activity, which is cast
 * to SellerOnboardingActivity.
 */
package com.obvevel.commerce.ui.onboarding.seller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseSellerOnboardingContextListener implements OnContextAvailableListener {
  public BaseSellerOnboardingContextListener(BaseSellerOnboardingActivity activity) {
    this.activity = activity;
  }

  public final BaseSellerOnboardingActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    BaseSellerOnboardingActivity activity = this.activity;
    // The flag is set before injection, so later context callbacks do nothing. Both casts require
    // the activity to be a SellerOnboardingActivity and its component to implement
    // SellerOnboardingInjector.
    if (!activity.injected) {
      activity.injected = true;
      ((SellerOnboardingInjector) activity.generatedComponent())
          .injectSellerOnboardingActivity((SellerOnboardingActivity) activity);
    }
  }
}
