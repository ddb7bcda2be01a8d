/*
 * Method that the activity's generated component is cast to, so it can inject a
 * DynamicCampaignListingActivity.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign;

public interface ActivityInjector {
    void injectActivity(DynamicCampaignListingActivity activity);
}
