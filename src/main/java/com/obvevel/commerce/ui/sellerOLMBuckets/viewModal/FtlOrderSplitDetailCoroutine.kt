/*
 * Sends an FTL order split request through the repository on the caller's dispatcher, with no
 * withContext switch, then hands the response and the split-order state to h.h.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest

class FtlOrderSplitDetailCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val request: FTLOrderSplitRequest
) {
    suspend fun execute() {
        val apiResponse = viewModel.repository.postFTLOrderSplit(request)
        h.h(apiResponse, viewModel.mutableSplitOrderState)
    }
}
