/*
 * Sends the given request through repository.addVariantCampaign on the IO dispatcher, switches the
 * navigator loader on and off around it, then publishes the response to updateResult.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel

import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SellerCampaignsViewModel.removeVariantCampaignCoroutine(request: AddProductsRequest) {
    navigator.setLoading(true)
    val resp = withContext(Dispatchers.IO) { repository.addVariantCampaign(request) }
    navigator.setLoading(false)
    updateResult.setValue(resp)
}
