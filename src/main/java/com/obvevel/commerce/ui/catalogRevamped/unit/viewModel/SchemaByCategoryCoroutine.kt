package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the schema of a category for a product type while the loading state is shown
suspend fun CatalogueRevampViewModel.schemaByCategoryCoroutine(categoryId: String, productType: String) {
    loadingHelper.setLoading(true)
    val result = withContext(Dispatchers.IO) {
        catalogRepository.getSchemaByCategoryIdAsync(categoryId, productType)
    }
    // Setting value directly needs the main thread; withContext has resumed on the caller's
    // dispatcher.
    schemaLiveData.value = result
    loadingHelper.setLoading(false)
}
