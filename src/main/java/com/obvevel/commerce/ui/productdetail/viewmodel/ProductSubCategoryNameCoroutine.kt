/*
 * Looks up a subcategory name by id, passes the response with stringStatusLiveData to h.h, and
 * then clears the view model's loading state.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h

class ProductSubCategoryNameCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val subCategoryId: String
) {
    suspend fun run() {
        val getProductSubCategoryNameResponse =
            viewModel.productDetailRepository.getProductSubCategoryName(subCategoryId)
        h.h(getProductSubCategoryNameResponse, viewModel.stringStatusLiveData)
        // Reached only after both the repository call and h.h return without throwing.
        viewModel.loadingState.setLoading(false)
    }
}
