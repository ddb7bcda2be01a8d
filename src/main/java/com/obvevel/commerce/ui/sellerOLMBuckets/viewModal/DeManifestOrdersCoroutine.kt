/*
 * De-manifests the given order IDs on the IO dispatcher, then passes the response and the invoice
 * state to h.h.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SellerBucketsViewModel.deManifestOrdersCoroutine(orderId: List<String>) {
    val response = withContext(Dispatchers.IO) { repository.doDeManifestOrders(orderId) }
    h.h(response, this.mutableInvoiceState)
}
