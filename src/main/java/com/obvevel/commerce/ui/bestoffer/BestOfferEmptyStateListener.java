/*
 * Shows the empty-state group or the list, depending on whether the adapter reports no offers.
 */
package com.obvevel.commerce.ui.bestoffer;

import com.obvevel.commerce.ui.bestoffer.adapter.BestOfferAdapter;

public final class BestOfferEmptyStateListener implements BestOfferAdapter.OnVisibilityChangedListener {
    public final BestOfferCampaignListActivity activity;

    public BestOfferEmptyStateListener(BestOfferCampaignListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean empty) {
        // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two views is visible at a
        // time.
        activity.binding.group.setVisibility(empty ? 0 : 8);
        activity.binding.recyclerView.setVisibility(empty ? 8 : 0);
    }
}
