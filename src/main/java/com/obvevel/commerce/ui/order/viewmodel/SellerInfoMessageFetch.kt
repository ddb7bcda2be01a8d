/*
 * Makes the same getClientConfigs call on the IO dispatcher as SellerConfigsFetch, but passes the
 * response with sellerBucketResult to h.h instead of posting it directly.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SellerInfoMessageFetch(private val viewModel: OrderViewModel2, private val sellerId: String) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            viewModel.repository.getClientConfigs(sellerId)
        }
        h.h(response, viewModel.sellerBucketResult)
    }
}
