/*
 * Fetches one order through the view model's payment repository and passes the result, with
 * createOrderData, to h.h.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h

class GetOrderCoroutine {

    val viewModel: PaymentViewModel
    val orderId: String
    constructor(viewModel: PaymentViewModel, orderId: String) {
        this.viewModel = viewModel
        this.orderId = orderId
    }

    /**
     * Runs on the caller's dispatcher, since there is no withContext here.
     */
    suspend operator fun invoke() {
        val data = viewModel.paymentRepository.getOrder(orderId)
        h.h(data, viewModel.createOrderData)
    }
}
