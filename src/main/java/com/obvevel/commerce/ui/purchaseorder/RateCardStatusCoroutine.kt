/*
 * Fetches the rate-card status and posts it to the commission result; because postValue is used,
 * this can run off the main thread.
 */
package com.obvevel.commerce.ui.purchaseorder

class RateCardStatusCoroutine(
    private val viewModel: PurchaseOrderViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.purchaseOrderRepo.rateCardStatus()
        viewModel._commissionResult.postValue(response)
    }

}
