/*
 * Loads MOQ range details from the given URL on the IO dispatcher and stores them in the shared
 * HomeModel. The updated model is then re-emitted through homeState on the caller's context.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.home.HomeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchMoqRangeDataJob(private val homeModel: HomeModel, private val viewModel: HomeViewModel, private val moqRangeUrl: String) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.repository.getMoqRangeDataURL(moqRangeUrl)
        }
        val rawData = result.data
        // A null body becomes an empty list, so earlier data in homeModel is cleared rather than
        // kept.
        val moqRangeDetails = rawData?.moqData ?: emptyList()
        homeModel.data = moqRangeDetails
        homeModel.dataUri = null
        viewModel.homeState.value = ApiResponse(homeModel)
    }
}
