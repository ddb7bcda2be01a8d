/*
 * Fetches seller details by id and passes the response, with smeProfileLiveData, to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h

internal suspend fun ProductDetailViewModel.getAddClickSellerDetails(sellerId: String) {
    val response = productDetailRepository.sellerDetails(sellerId)
    h.h(response, smeProfileLiveData)
}
