/*
 * Asks the product detail repository whether the stored product id is opted for notification, then
 * passes the response with optedNotifLiveData to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import timber.log.Timber

class OptedForNotifCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val productId: String
) {
    suspend fun run() {
        // Timber applies this tag only to the next log call on the same thread, so it labels the
        // debug line below.
        Timber.tag("PRINTMSG2")
        Timber.d("here in 2")
        val getOptedForNotifResponse = viewModel.productDetailRepository.isOptedForNotif(productId)
        h.h(getOptedForNotifResponse, viewModel.optedNotifLiveData)
    }
}
