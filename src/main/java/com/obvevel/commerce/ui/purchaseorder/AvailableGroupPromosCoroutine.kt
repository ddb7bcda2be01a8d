/*
 * Fetches the available group promos on the IO dispatcher while loading is on, then publishes them
 * to the promo group result.
 */
package com.obvevel.commerce.ui.purchaseorder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvailableGroupPromosCoroutine(
    private val viewModel: PurchaseOrderViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadingHandler.setLoading(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.purchaseOrderRepo.getAvailableGroupPromos()
        }
        // Loading is cleared before the result is assigned, so observers see loading end just
        // ahead of the promos.
        viewModel.loadingHandler.setLoading(false)
        viewModel._promoGroupResult.value = response
    }

}
