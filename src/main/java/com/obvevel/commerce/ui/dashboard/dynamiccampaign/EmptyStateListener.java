/*
 * Switches the listing activity between its empty view and its campaign list. When the list is
 * empty, layouEmpty becomes VISIBLE (0) and rvItems GONE (8); otherwise the reverse, so exactly
 * one of the two is shown.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign;

import com.obvevel.commerce.ui.dashboard.dynamiccampaign.adapter.DynamicCampaignAdapter;

public final class EmptyStateListener implements DynamicCampaignAdapter.EmptyStateCallback {
    public final DynamicCampaignListingActivity activity;

    public EmptyStateListener(DynamicCampaignListingActivity dynamicCampaignListingActivity) {
        this.activity = dynamicCampaignListingActivity;
    }

    @Override
    public final void onEmptyStateChanged(boolean isEmpty) {
        this.activity.binding.layouEmpty.setVisibility(isEmpty ? 0 : 8);
        this.activity.binding.rvItems.setVisibility(isEmpty ? 8 : 0);
    }
}
