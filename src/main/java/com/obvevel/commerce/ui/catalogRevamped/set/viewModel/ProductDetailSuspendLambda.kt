/*
 * Fetches one product's detail from productDetailRepository with the given refresh and detail
 * flags, then passes the response and productDetailMutableLiveData to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

// ProductDetailSuspendLambda.kt (part of SetRevampViewModel)
internal suspend fun SetRevampViewModel.loadProductDetail(productId: String, forceRefresh: Boolean, withDetails: Boolean) {
    val response = productDetailRepository.productDetail(productId, forceRefresh, withDetails)
    android.support.v4.media.session.h.h(response, productDetailMutableLiveData)
}
