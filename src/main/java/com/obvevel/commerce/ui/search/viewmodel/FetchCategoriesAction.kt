/*
 * Requests the product categories for one category id and passes the result, together with
 * categoryData, to h.h.
 */
package com.obvevel.commerce.ui.search.viewmodel

import android.support.v4.media.session.h

class FetchCategoriesAction(
    private val viewModel: ProductSearchViewModel,
    private val categoryId: String
) {
    suspend operator fun invoke() {
        h.h(viewModel.catalogRepository.getProductCategories(categoryId), viewModel.categoryData)
    }
}
