/*
 * Verifies a payment by id and passes the response with viewModel.payuVerifyData to h.h, on
 * whichever dispatcher calls it.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h

internal class VerifyPaymentResult(
    private val viewModel: PaymentViewModel,
    private val paymentId: String,
) {
    suspend fun run() {
        viewModel.paymentRepository.verifyPayment(paymentId).also {
            h.h(it, viewModel.payuVerifyData)
        }
    }
}
