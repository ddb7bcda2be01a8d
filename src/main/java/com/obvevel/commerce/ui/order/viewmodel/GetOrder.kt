/*
 * Loads one order by id and passes it with createOrderResult to h.h.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h

class GetOrder(
    private val viewModel: OrderViewModel2,
    private val orderId: String,
) {
    suspend fun run() =
        h.h(viewModel.repository.getOrder(orderId), viewModel.createOrderResult)
}
