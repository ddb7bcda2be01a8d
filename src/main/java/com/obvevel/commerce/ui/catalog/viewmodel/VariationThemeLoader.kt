/*
 * Fetches the variation theme attributes for one category on Dispatchers.IO, then gives the reply
 * and variationContentResult to h.h on the caller's context.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VariationThemeLoader(
    private val viewModel: CatalogueViewModel,
    private val categoryId: String
) {
    suspend fun load() {
        val response = withContext(Dispatchers.IO) {
            viewModel.catalogueRepository.getVariationThemeAttributes(categoryId)
        }
        h.h(response, viewModel.variationContentResult)
    }
}
