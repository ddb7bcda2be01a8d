/*
 * Sends one rate-card status request and publishes the repository's result to the view model.
 */
package com.obvevel.commerce.ui.purchaseorder

import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest

class PostRateCardStatusCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val request: SolvCommissionTncRequest
) {

    suspend operator fun invoke() {
        val result = viewModel.purchaseOrderRepo.postRateCardStatus(request)
        // postValue can be called from any thread; observers get the value later on the main
        // thread.
        viewModel._commissionStatusResult.postValue(result)
    }

}
