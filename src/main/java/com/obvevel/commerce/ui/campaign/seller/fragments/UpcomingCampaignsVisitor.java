/*
 * Declares a callback that accepts an UpcomingCampaignsFragment to act on.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments;

public interface UpcomingCampaignsVisitor {
    void visitUpcomingCampaigns(UpcomingCampaignsFragment upcomingCampaignsFragment);
}
