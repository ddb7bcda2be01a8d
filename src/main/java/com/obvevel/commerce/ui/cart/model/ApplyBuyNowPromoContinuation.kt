/*
 * Applies a buy-now promo with the loading flag raised around the repository call, which runs on
 * Dispatchers.IO, then publishes the response wrapped in a Resource on poResultMutable.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyBuyNowPromo(viewModel: MultiCartViewModel, request: PromoRequest) {
    viewModel.uiState.setLoading(true)
    // Suspends until the repository returns, so loading stays on for the whole call.
    val response = withContext(Dispatchers.IO) {
        viewModel.purchaseOrderRepository.applyPromo(request)
    }
    viewModel.uiState.setLoading(false)
    viewModel.poResultMutable.value = Resource(response)

}
