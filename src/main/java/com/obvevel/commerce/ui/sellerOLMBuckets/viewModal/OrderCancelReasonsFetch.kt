package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the cancel reasons for the given [orderId]
 *
 * @param orderId The id of the order to be cancelled
 */
suspend fun SellerBucketsViewModel.getOrderCancelReasons(
    orderId: String
) {
    // The request runs on Dispatchers.IO, and the response comes back to the caller's context.
    val apiResponse =
        withContext(Dispatchers.IO) { repository.getOrderCancelReasons(orderId) }
    h.h(apiResponse, mutableCarriersState)
}
