/*
 * Fetches the order action count from the home repository and posts it to orderActionCount,
 * staying on the caller's dispatcher.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class FetchOrderActionCountJob(private val viewModel: HomeViewModel) {
    suspend fun run() {
        val result = viewModel.repository.getOrderActionCount()
        viewModel.orderActionCount.postValue(result)
    }
}
