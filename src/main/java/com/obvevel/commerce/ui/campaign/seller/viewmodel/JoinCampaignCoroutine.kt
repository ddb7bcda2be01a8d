/*
 * Runs a campaign join request through the repository on the IO dispatcher, sets the loading flag
 * around it, then publishes the response to actionResult.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel

import com.obvevel.commerce.api.model.campaigns.JoinCampaignRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SellerCampaignsViewModel.joinCampaignCoroutine(request: JoinCampaignRequest) {
    loading.setValue(true)
    val resp = withContext(Dispatchers.IO) { repository.joinCampaign(request) }
    loading.setValue(false)
    actionResult.setValue(resp)
}
