/*
 * Runs Hilt field injection for the buyer campaign activity once its context becomes available,
 * using the activity's own generated component and its injected flag.
 */
package com.obvevel.commerce.ui.compaign.buyer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BuyerCampaignActivityContextListener implements OnContextAvailableListener {
  public final BuyerCampaignBaseActivity activity;

  public BuyerCampaignActivityContextListener(BuyerCampaignBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    BuyerCampaignBaseActivity baseActivity = activity;
    // Inject only once, as soon as the context is available
    if (!baseActivity.injected) {
      // The flag is set before injecting, so a later context callback on the same activity skips
      // injection. The casts require the component to implement BuyerCampaignActivityInjector and
      // the activity to be a BuyerCampaignActivity.
      baseActivity.injected = true;
      ((BuyerCampaignActivityInjector) baseActivity.generatedComponent()).inject((BuyerCampaignActivity) baseActivity);
    }
  }
}
