/*
 * Loads one cart's advance-payment configuration on the IO dispatcher and stores it, wrapped in a
 * Resource, on the view model.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAdvancePaymentConfigCoroutine(
    private val viewModel: MultiCartViewModel,
    private val cartId: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.setLoading(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.purchaseOrderRepository.getAdvancePaymentConfig(cartId)
        }
        viewModel.advancePaymentMutable.value = Resource(response)
        // Runs after the assignment, so the value is already set when loading ends.
        viewModel.uiState.setLoading(false)
    }
}
