/*
 * Searches products for one term on the IO dispatcher, showing the optional loading view while the
 * request runs.
 */
package com.obvevel.commerce.ui.search.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductsFromTermAction(
    private val viewModel: ProductSearchViewModel,
    private val searchTerm: String
) {
    suspend operator fun invoke() {
        viewModel.loadingView?.setLoading(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.searchRepository.getProductsFromTerm(searchTerm)
        }
        viewModel.loadingView?.setLoading(false)
        // Setting value directly, unlike postValue, requires this coroutine to resume on the main
        // thread.
        viewModel.searchData.value = response
    }
}
