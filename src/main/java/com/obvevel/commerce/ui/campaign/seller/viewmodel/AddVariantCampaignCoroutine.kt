/*
 * Sends a campaign add-products request on the IO dispatcher, raising the view model's loading
 * flag during the call and publishing the response afterwards.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel

import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddVariantCampaignCoroutine(
    private val viewModel: SellerCampaignsViewModel,
    private val request: AddProductsRequest
) {
    suspend fun run() {
        // Setting value directly means run must start on the main thread.
        viewModel.loading.value = true
        val response = withContext(Dispatchers.IO) {
            viewModel.repository.addVariantCampaign(request)
        };
        viewModel.loading.value = false
        viewModel.addCampaignResult.value = response
    }
}
