/*
 * Fetches seller details for the stored seller id from the product detail repository and passes
 * the response with smeProfileUpdateLiveData to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h

class SellerDetailCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val sellerId: String
) {
    suspend fun run() {
        val sellerDetailsResponse = viewModel.productDetailRepository.sellerDetails(sellerId)
        h.h(sellerDetailsResponse, viewModel.smeProfileUpdateLiveData)
    }
}
