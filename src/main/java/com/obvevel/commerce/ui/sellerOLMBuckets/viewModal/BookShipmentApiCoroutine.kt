/*
 * Runs the book-shipment call for a bundle on the IO dispatcher, then hands the response to h.h
 * along with the view model's cancel state.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BookShipmentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SellerBucketsViewModel.bookShipmentApiCoroutine(
    bundleId: String,
    request: BookShipmentRequest
) {
    // withContext suspends until the call returns, so h.h only gets the finished response.
    val response = withContext(Dispatchers.IO) { repository.callBookShipmentApi(bundleId, request) }
    h.h(response, this.mutableCancelState)
}
