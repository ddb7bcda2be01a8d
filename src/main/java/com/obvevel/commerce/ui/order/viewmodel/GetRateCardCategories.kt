/*
 * Loads rate card categories in the caller's context and publishes them on categoriesResult.
 */
package com.obvevel.commerce.ui.order.viewmodel

class GetRateCardCategories(private val viewModel: OrderViewModel2) {
    suspend fun run() {
        viewModel.categoriesResult.postValue(viewModel.repository.rateCardCategories())
    }
}
