/*
 * Adapts one androidx Observer to two BuyerCampaignFragment actions, picked by the index fixed at
 * construction.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class CampaignListObserver implements Observer {
    public final int index;
    public final BuyerCampaignFragment fragment;

    public CampaignListObserver(BuyerCampaignFragment fragment, int value) {
        this.index = value;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                this.fragment.handleSellerData((Resource) obj);
                return;
            // Any index other than 0 calls refreshSkusList and ignores the observed value; no cast
            // happens on this path.
            default:
                this.fragment.refreshSkusList();
                return;
        }
    }
}
