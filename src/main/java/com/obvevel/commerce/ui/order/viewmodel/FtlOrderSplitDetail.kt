/*
 * Sends an FTL order split request through the repository in the caller's coroutine context and
 * posts the response to ftlSplitResult.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest

class FtlOrderSplitDetail(
    private val viewModel: OrderViewModel2,
    private val request: FTLOrderSplitRequest,
) {
    suspend fun run() {
        viewModel.ftlSplitResult.postValue(viewModel.repository.postFTLOrderSplit(request))
    }
}
