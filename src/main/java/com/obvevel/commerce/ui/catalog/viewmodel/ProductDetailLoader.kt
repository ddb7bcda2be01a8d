/*
 * Requests one product's detail from the product detail repository, then gives the reply and
 * productDetailResult to h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h

class ProductDetailLoader(
    private val viewModel: CatalogueViewModel,
    private val productId: String,
    private val includeDetails: Boolean,
    private val forceRefresh: Boolean
) {
    /**
     * There is no dispatcher switch, so the repository call runs on whatever context calls load.
     */
    suspend fun load() {
        // All three values pass through unchanged, in the repository's order.
        h.h(
            viewModel.productDetailRepository.productDetail(
                productId,
                includeDetails,
                forceRefresh
            ),
            viewModel.productDetailResult
        )
    }
}
