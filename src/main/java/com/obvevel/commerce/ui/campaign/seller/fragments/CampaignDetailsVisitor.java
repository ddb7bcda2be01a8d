/*
 * Declares a callback that accepts a CampaignDetailsFragment to act on.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments;

public interface CampaignDetailsVisitor {
    void visitCampaignDetails(CampaignDetailsFragment campaignDetailsFragment);
}
