package com.obvevel.commerce.ui.purchaseorder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvailableGroupPromosCoroutine(
    private val viewModel: PurchaseOrderViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadingHandler.loading = true
        val response = withContext(Dispatchers.IO) {
            viewModel.repo.getAvailableGroupPromos()
        }
        // Loading is cleared before the result is published, so observers see it off first.
        viewModel.loadingHandler.loading = false
        viewModel.promotionGroupResult.value = response
    }

}
