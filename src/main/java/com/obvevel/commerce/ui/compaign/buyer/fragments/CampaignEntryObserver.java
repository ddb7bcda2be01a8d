/*
 * Adapts one androidx Observer to two BuyerCampaignFragment handlers, picked by the index given at
 * construction; each new value is cast to Resource and passed on.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class CampaignEntryObserver implements Observer {
    public final int index;
    public final BuyerCampaignFragment fragment;

    public CampaignEntryObserver(BuyerCampaignFragment fragment, int value) {
        this.index = value;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                this.fragment.handleProductDetails((Resource) obj);
                return;
            // Any index other than 0 goes to handleSkusTotalCount, so 1 and every other value
            // behave alike.
            default:
                this.fragment.handleSkusTotalCount((Resource) obj);
                return;
        }
    }
}
