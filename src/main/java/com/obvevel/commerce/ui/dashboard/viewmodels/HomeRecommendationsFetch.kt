/*
 * Fetches a recommendations feed from a dynamic URL on the IO dispatcher, copies its product items
 * into the shared HomeModel, marks the model as a recommendations widget and publishes it as home
 * state.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.home.HomeModel
import com.obvevel.commerce.api.model.product.ProductData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRecommendationsFetch(
    private val model: HomeModel,
    private val viewModel: HomeViewModel,
    private val url: String
) {
    suspend fun run() {
        val recommendationsResponse = withContext(Dispatchers.IO) {
            viewModel.repository.getRecommendationsFromDynamicURL(url)
        }

        // Extract List<Feed> from ApiResponse
        val productData = ArrayList<ProductData>()
        // Only the first entry typed RECOMMENDATION_PRODUCT is read, and values that are not lists
        // and items that are not ProductData are dropped, so a missing entry leaves the list
        // empty.
        recommendationsResponse.data
            ?.firstOrNull { it.type == "RECOMMENDATION_PRODUCT" }
            ?.value
            ?.let { value ->
                (value as? List<*>)?.forEach { item ->
                    (item as? ProductData)?.let { productData.add(it) }
                }
            }
        model.productData = productData

        // Clear the data URI
        model.dataUri = null
        model.widgetType = "RECOMMENDATIONS"

        viewModel.homeState.value = ApiResponse(data = model)
    }
}
