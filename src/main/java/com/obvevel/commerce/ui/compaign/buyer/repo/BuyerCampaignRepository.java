/*
 * Keeps the SmeApiService passed to its constructor in a public final field and declares no other
 * members.
 */
package com.obvevel.commerce.ui.compaign.buyer.repo;

import org.jetbrains.annotations.NotNull;

import com.obvevel.commerce.api.SmeApiService;

public final class BuyerCampaignRepository {

    @NotNull
    public final SmeApiService apiService;

    public BuyerCampaignRepository(@NotNull SmeApiService apiService) {
        this.apiService = apiService;
    }

}
