/*
 * Fetches the count of on-hold return orders and posts it to the view model.
 */
package com.obvevel.commerce.ui.order.viewmodel

class OnHoldOrderCountJob(
    private val viewModel: OrderViewModel2
) {
    suspend fun run() {
        viewModel.pendingCountResult.postValue(viewModel.repository.getReturnOnHoldOrderCount())
    }
}
