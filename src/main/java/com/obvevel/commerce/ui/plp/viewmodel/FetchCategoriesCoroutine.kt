package com.obvevel.commerce.ui.plp.viewmodel

import android.support.v4.media.session.h

/**
 * Fetches the categories for [categoryId] and hands the response over together with the view model's category result.
 */
internal suspend inline fun fetchCategories(viewModel: ProductCategoryViewModel, categoryId: String?) {
    // A null categoryId asks for the top-level categories.
    h.h(if (categoryId != null) viewModel.catalogRepository.getProductCategories(categoryId)
        else viewModel.catalogRepository.getProductCategories(), viewModel.mutableCategoryResult)
}
