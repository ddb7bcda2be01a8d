/*
 * Sends the stored out-of-stock notify request through the product detail repository. It then
 * hands the response, together with outOfStockLiveData, to h.h; run neither checks nor changes the
 * request.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.post.OutOfStockNotifyRequest

class NotifyOutOfStockCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val outOfStockRequest: OutOfStockNotifyRequest) {
    suspend fun run() {
        val notifyOutOfStockResponse = viewModel.productDetailRepository.notifyOutOfStock(outOfStockRequest)
        h.h(notifyOutOfStockResponse, viewModel.outOfStockLiveData)
    }
}
