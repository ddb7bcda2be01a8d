/*
 * Loads the category tree for the view model's current categoryCode, raising its loading indicator
 * around the IO call and then publishing the response.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import com.obvevel.commerce.api.model.ApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryTreeCoroutine(private val viewModel: CatalogueViewModel) {

    suspend operator fun invoke() {
        viewModel.getLoadingIndicator().setLoading(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.catalogueRepository.getCategoryTreeAsync(viewModel.categoryCode)
        }
        viewModel.getLoadingIndicator().setLoading(false)
        // Setting value directly requires the main thread.
        viewModel.categoryTreeResult.value = response
    }
}
