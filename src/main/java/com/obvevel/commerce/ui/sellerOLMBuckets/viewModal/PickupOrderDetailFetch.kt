package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the intracity pickup order detail for the given id
 *
 * @param pickupOrderId The id of the pickup order
 */
suspend fun SellerBucketsViewModel.getPickupOrderDetailIntracity(
    pickupOrderId: String
) {
    // The request runs on Dispatchers.IO. The response is handed on only after the call returns to
    // the caller's context.
    val apiResponse =
        withContext(Dispatchers.IO) { repository.getPickupOrderDetailIntracity(pickupOrderId) }
    h.h(apiResponse, mutableReturnData)
}
