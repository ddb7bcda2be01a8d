/*
 * Declares a callback that accepts a CampaignViewPagerContainerFragment to act on.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments;

public interface CampaignViewPagerVisitor {
    void visitCampaignViewPager(CampaignViewPagerContainerFragment campaignViewPagerContainerFragment);
}
