/*
 * Triggers Hilt injection when the activity's context becomes available, by casting its generated
 * component to SellerCampaignComponent. Because injected is set before the call, any later
 * callback skips injection.
 */
package com.obvevel.commerce.ui.campaign.seller;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SellerCampaignContextListener implements OnContextAvailableListener {
  public final SellerCampaignBaseActivity activity;

  public SellerCampaignContextListener(SellerCampaignBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      SellerCampaignComponent component = (SellerCampaignComponent) activity.generatedComponent();
      SellerCampaignActivity campaignActivity = (SellerCampaignActivity) activity;
      component.injectSellerCampaignActivity();
    }
  }
}
