/*
 * Turns on loading when a handler is set, then fetches the category tree on the IO dispatcher and
 * stores it in categoryTreeState.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun categoryTreeAsync(viewModel: SetViewModel, categoryId: String) {
    viewModel.loadingHandler?.setLoading(true)
    viewModel.categoryTreeState.value = withContext(Dispatchers.IO) {
        viewModel.setRepository.getCategoryTreeAsync(categoryId)

    }
}
