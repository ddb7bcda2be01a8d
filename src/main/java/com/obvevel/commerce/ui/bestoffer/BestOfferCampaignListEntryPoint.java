/*
 * The injection entry point that the context listener calls on the generated component.
 */
package com.obvevel.commerce.ui.bestoffer;

public interface BestOfferCampaignListEntryPoint {
    void injectActivity(BestOfferCampaignListActivity activity);
}
