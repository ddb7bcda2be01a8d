package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryTreeLoader(private val viewModel: CatalogueRevampViewModel) {

    /**
     * Must be called from the main thread, because the result is set with value rather than
     * postValue.
     */
    suspend fun load() {
        viewModel.loadingHelper.setLoading(true)

        val response = withContext(Dispatchers.IO) {
            // The path to the leaf node the seller picked, or to the category without one.
            viewModel.catalogRepository.getCategoryTreeAsync(
                viewModel.leafNodeId.ifEmpty { viewModel.category }
            )
        }

        // Loading is turned off before the tree is published.
        viewModel.loadingHelper.setLoading(false)
        viewModel.categoryTreeResponseLiveData.value = response
    }
}
