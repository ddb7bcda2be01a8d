/*
 * Loads one category's "UNIT" schema on Dispatchers.IO into schemaResult, with loadingIndicator
 * true meanwhile.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategorySchemaLoader(
    private val viewModel: CatalogueViewModel,
    private val categoryId: String
) {
    suspend fun load() {
        viewModel.loadingIndicator.setValue(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.catalogueRepository.getSchemaByCategoryIdAsync(categoryId, "UNIT")
        }
        viewModel.schemaResult.value = response
        // If the fetch throws, this line is skipped and the indicator stays true.
        viewModel.loadingIndicator.setValue(false)
    }
}
