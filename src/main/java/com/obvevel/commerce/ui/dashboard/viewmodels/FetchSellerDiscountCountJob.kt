/*
 * Fetches the slab discount count for one seller on the IO dispatcher.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchSellerDiscountCountJob(private val viewModel: DashboardViewModel, private val sellerId: String) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            viewModel.commonRepo.fetchSlabDiscountCount(sellerId)
        }
        // This runs after withContext returns, on the caller's dispatcher, and passes the result
        // together with sellerSlabCount.
        h.h(result, viewModel.sellerSlabCount)
    }
}
