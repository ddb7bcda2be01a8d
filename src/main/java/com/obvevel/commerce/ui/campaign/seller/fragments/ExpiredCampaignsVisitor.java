/*
 * Declares a callback that accepts an ExpiredCampaignsFragment to act on.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments;

public interface ExpiredCampaignsVisitor {
    void visitExpiredCampaigns(ExpiredCampaignsFragment expiredCampaignsFragment);
}
