/*
 * Clones one of the seller's products by id on the IO dispatcher, wrapping the call with the view
 * model's loading flag, then publishes the response wrapped in a Resource.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloneProductCoroutine(private val viewModel: CatalogLandingViewModel, private val productId: String) {
    suspend operator fun invoke() {
        viewModel.loadingState.value = true
        val response = withContext(Dispatchers.IO) {
            viewModel.catalogGateway.cloneSellersOwnProduct(productId)
        }
        // If the gateway call throws, this line is never reached and the flag stays true.
        viewModel.loadingState.value = false
        viewModel.stringResultData.value = Resource(response)
    }
}
