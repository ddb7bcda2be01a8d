/*
 * Injection entry point that the context listener calls on the activity's generated component.
 */
package com.obvevel.commerce.ui.campaign.seller;

public interface SellerCampaignComponent {
  void injectSellerCampaignActivity();
}
