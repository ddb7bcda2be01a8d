/*
 * Forwards a tapped best-offer campaign to the home adapter's action listener as a
 * BEST_OFFER_ON_SOLVE click that carries that campaign.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign;

import org.jetbrains.annotations.NotNull;

public final class BestOfferCampaignListener implements BestOfferAdapter.OnCampaignClickListener {
    public final HomeAdapter adapter;

    public BestOfferCampaignListener(final HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCampaignClick(@NotNull final BestOfferCampaign campaign) {
        // Read at tap time rather than stored, so the adapter's current listener is used; when
        // none is set the click is dropped.
        HomeAdapter.HomeActionListener actionListener = this.adapter.actionListener;
        if (actionListener != null) {
            actionListener.onItemClick(HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE, campaign);
        }
    }
}
