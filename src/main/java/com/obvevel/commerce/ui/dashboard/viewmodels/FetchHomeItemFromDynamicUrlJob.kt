/*
 * Loads feed items from a dynamic URL and republishes the shared HomeModel through the view
 * model's homeState. The repository call runs on the IO dispatcher, and the model is then updated
 * back on the caller's context.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.home.HomeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchHomeItemFromDynamicUrlJob(private val homeModel: HomeModel, private val viewModel: HomeViewModel, private val dynamicUrl: String) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.getHomeItemFromDynamicURL(dynamicUrl)
        }
        val qr = result.data
        // A missing response body yields an empty feed list, so the model's old data is always
        // replaced.
        val qrList = qr?.feeds ?: emptyList()
        homeModel.data = qrList
        homeModel.dataUri = null
        // The same HomeModel instance is mutated in place and then wrapped again.
        viewModel.homeState.value = ApiResponse(homeModel)
    }
}
