package com.obvevel.commerce.ui.compaign.buyer;

// Hilt entry point that injects BuyerCampaignActivity
public interface BuyerCampaignActivityInjector {
  /**
   * BuyerCampaignActivityContextListener casts the generated component to this type to call
   * inject.
   */
  void inject(BuyerCampaignActivity activity);
}
