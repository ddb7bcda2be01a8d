/*
 * Declares a callback that accepts a MyCampaignsFragment to act on.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments;

public interface MyCampaignsVisitor {
    void visitMyCampaigns(MyCampaignsFragment myCampaignsFragment);
}
