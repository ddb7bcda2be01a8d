package com.obvevel.commerce.ui.purchaseorder

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvancePaymentConfigCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val configKey: String
) {
    suspend operator fun invoke() {
        viewModel.loadingHandler.loading = true
        // The result is assigned on the caller's context after the IO block returns. If the call
        // throws, loading stays true.
        viewModel.advancePaymentConfigResult.value = Resource(
            withContext(Dispatchers.IO) {
                viewModel.repo.getAdvancePaymentConfig(configKey)
            }
        )
        viewModel.loadingHandler.loading = false
    }

}
