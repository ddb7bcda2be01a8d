/*
 * Sends the commission terms request through the repository and publishes the response on
 * commissionStatusResult, which is separate from the commissionResult used by the fetch.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest

class RateCardStatusPost(private val viewModel: OrderViewModel2, private val tncRequest: SolvCommissionTncRequest) {

    suspend fun execute() {
        val response = viewModel.repository.postRateCardStatus(tncRequest)
        viewModel.commissionStatusResult.postValue(response)
    }
}
