/*
 * Fetches rate card status from the repository and posts the response to commissionResult.
 */
package com.obvevel.commerce.ui.order.viewmodel

class RateCardStatusFetch(private val viewModel: OrderViewModel2) {
    suspend fun execute() {
        val response = viewModel.repository.rateCardStatus()
        viewModel.commissionResult.postValue(response)
    }
}
