/*
 * Loads product categories on the IO dispatcher, then hands the response and the view model's
 * category result data to h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCatalogCategoryCoroutine(private val viewModel: CatalogLandingViewModel) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) { viewModel.catalogRepository.getProductCategories() }
        // Runs in the caller's context again once the IO block returns.
        h.h(response, viewModel.categoryResultData)
    }
}
