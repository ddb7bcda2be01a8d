/*
 * Loads one seller's client configs on the IO dispatcher and posts the response unchanged to
 * sellerBucketRawResult.
 */
package com.obvevel.commerce.ui.order.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SellerConfigsFetch(private val viewModel: OrderViewModel2, private val sellerId: String) {
    suspend fun execute() {
        val response = withContext(Dispatchers.IO) {
            viewModel.repository.getClientConfigs(sellerId)
        }
        // This runs only after withContext returns, back in the caller's coroutine context.
        viewModel.sellerBucketRawResult.postValue(response)
    }
}
