/*
 * Loads seller product details for the given id on the IO dispatcher, then passes the response and
 * smeProductLiveData to h.h back in the caller's coroutine context.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.sellerProductDetailCoroutine(id: String) {
    val response = withContext(Dispatchers.IO) {
        suspend fun ProductDetailViewModel.getOrderDetails() = productDetailRepository.sellerProductDetails(id)
        getOrderDetails()
    }
    h.h(response, smeProductLiveData)
}
