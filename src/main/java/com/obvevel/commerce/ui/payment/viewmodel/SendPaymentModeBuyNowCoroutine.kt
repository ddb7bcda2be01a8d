/*
 * Posts the buy-now payment mode for a product on the caller's dispatcher, then passes the
 * response with viewModel.poData to h.h.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h

internal class SendPaymentModeBuyNowCoroutine(
    private val viewModel: PaymentViewModel,
    private val productId: String,
    private val paymentMode: String,
) {
    suspend fun run() {
        viewModel.paymentRepository.sendPaymentModeBuyNow(productId, paymentMode).also {
            h.h(it, viewModel.poData)
        }
    }
}
