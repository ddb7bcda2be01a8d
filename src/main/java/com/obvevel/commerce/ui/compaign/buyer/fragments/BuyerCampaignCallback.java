/*
 * Declares one method through which an implementer receives a BuyerCampaignFragment.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments;

public interface BuyerCampaignCallback {
    void bindFragment(BuyerCampaignFragment fragment);
}
