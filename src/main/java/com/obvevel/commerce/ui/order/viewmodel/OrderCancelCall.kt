/*
 * Submits a cancellation through the view model's repository, then passes the response together
 * with cancelResult to h.h.
 */
package com.obvevel.commerce.ui.order.viewmodel

import com.obvevel.commerce.api.model.productdetail.CancelData

import android.support.v4.media.session.h

class OrderCancelCall(private val viewModel: OrderViewModel2, private val cancelData: CancelData) {
    suspend fun execute() {
        val response = viewModel.repository.orderCancel(cancelData)
        h.h(response, viewModel.cancelResult)
    }
}
