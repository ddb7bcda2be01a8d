/*
 * Fetches price-range data from a given URL on the IO dispatcher, copies it into the shared
 * HomeModel, clears its data URI and publishes the model as home state.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.home.HomeDataWrapper
import com.obvevel.commerce.api.model.home.HomeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomePriceRangeFetch(
    private val model: HomeModel,
    private val viewModel: HomeViewModel,
    private val url: String
) {
    suspend fun run() {
        val priceRangeResponse = withContext(Dispatchers.IO) {
            viewModel.repository.getPriceRangeDataURL(url)
        }

        // Extract the price data from HomeDataWrapper, empty when missing
        model.data = (priceRangeResponse.data as HomeDataWrapper?)?.priceData ?: emptyList()

        // Clear the data URI
        model.dataUri = null

        // The same model instance is wrapped again, so anything already holding it also sees these
        // changes.
        viewModel.homeState.value = ApiResponse(data = model)

    }
}
