/*
 * Fetches categories for an optional query on the IO dispatcher and stores the response in the
 * filters view model's filtersResponse.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvancedFilterCategoriesCoroutine(
    private val viewModel: AdvancedFiltersViewModel,
    private val query: String?
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            viewModel.filterRepository.getCategories(query)
        };
        viewModel.filtersResponse.value = response;
    }
}
