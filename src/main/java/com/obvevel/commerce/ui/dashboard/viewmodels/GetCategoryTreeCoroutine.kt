/*
 * Loads the category tree for a pincode on the IO dispatcher, then stores it in categoryTreeState.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCategoryTreeCoroutine(
    private val viewModel: HomeViewModel,
    private val pincode: String
) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            viewModel.repository.getCategoryTree(pincode)
        }
        // Setting value directly needs the main thread, so execute must be called from a
        // main-thread coroutine.
        viewModel.categoryTreeState.value = response
    }
}
