/*
 * Loads order cancel reasons for a query on Dispatchers.IO, then passes them with bucketListResult
 * to h.h.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrderCancelReasons(
    private val viewModel: OrderViewModel2,
    private val query: String,
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            GetOrderCancelReasonsBlock(viewModel, query).run()
        }
        // This runs only after withContext returns, back in the caller's coroutine context.
        h.h(result, viewModel.bucketListResult)
    }
}
