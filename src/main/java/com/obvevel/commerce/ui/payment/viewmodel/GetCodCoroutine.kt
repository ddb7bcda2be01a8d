/*
 * Calls getCOD for one order and passes its result, with the view model's codData, to h.h.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h

class GetCodCoroutine(private val viewModel: PaymentViewModel, private val orderId: String) {
    suspend operator fun invoke() {
        h.h(viewModel.paymentRepository.getCOD(
            orderId
        ), viewModel.codData)
    }
}
