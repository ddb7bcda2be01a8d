package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h

class ProductDetailLoader(
    private val viewModel: CatalogueViewModel,
    private val productId: String,
    private val includeDetails: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun load() {
        // Named arguments keep the two Boolean flags from being swapped; all three values pass
        // through unchanged.
        h.h(
            viewModel.productDetailRepository.productDetail(
                productId = productId,
                includeDetails = includeDetails,
                forceRefresh = forceRefresh
            ),
            viewModel.productDetailResult
        )
    }
}
