/*
 * Requests the share product for one share id, passes the result with searchResults to h.h, then
 * hides the loading view.
 */
package com.obvevel.commerce.ui.search.viewmodel

import android.support.v4.media.session.h

class GetShareProductsAction(
    private val viewModel: ProductSearchViewModel,
    private val shareId: String
) {
    suspend operator fun invoke() {
        h.h(viewModel.productDetailRepository.getShareProduct(shareId), viewModel.searchResults)
        viewModel.loadingView?.setLoading(false)
    }
}
