/*
 * Runs injection for BestOfferCampaignListBaseActivity once its context becomes available.
 */
package com.obvevel.commerce.ui.bestoffer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BestOfferCampaignListContextListener implements OnContextAvailableListener {

    public final BestOfferCampaignListBaseActivity activity;

    public BestOfferCampaignListContextListener(BestOfferCampaignListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BestOfferCampaignListBaseActivity bestOfferCampaignListBaseActivity = this.activity;
        // The injected flag means the activity is injected at most once, even if this listener
        // fires again.
        if (!bestOfferCampaignListBaseActivity.injected) {
            bestOfferCampaignListBaseActivity.injected = true;
            ((BestOfferCampaignListEntryPoint) bestOfferCampaignListBaseActivity.generatedComponent()).injectActivity((BestOfferCampaignListActivity) bestOfferCampaignListBaseActivity);
        }
    }
}
