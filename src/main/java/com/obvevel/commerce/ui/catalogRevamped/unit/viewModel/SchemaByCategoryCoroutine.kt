package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the "UNIT" schema of a category while the loading state is shown
suspend fun CatalogueRevampViewModel.schemaByCategoryCoroutine(categoryId: String) {
    loadingHelper.setLoading(true)
    val result = withContext(Dispatchers.IO) {
        catalogRepository.getSchemaByCategoryId(categoryId, "UNIT")
    }
    // Setting value directly needs the main thread; withContext has resumed on the caller's
    // dispatcher.
    schemaLiveData.value = result
    loadingHelper.setLoading(false)
}
