/*
 * Loads the catalog schema for a category id and variant key. It sets the view model's loading
 * flag before the call, stores the result in schemaLiveData, then clears the flag.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchemaByCategoryIdCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val categoryId: String,
    private val variantKey: String
) {
    suspend fun run() {
        viewModel.loadingState.setLoading(true)
        // The repository call runs on Dispatchers.IO, and withContext suspends run until it
        // finishes, so the assignment below happens back on the caller's dispatcher.
        val schemaResponse = withContext(Dispatchers.IO) {
            viewModel.catalogRepository.getSchemaByCategoryIdAsync(categoryId, variantKey)
        }
        viewModel.schemaLiveData.value = schemaResponse
        viewModel.loadingState.setLoading(false)
    }
}
