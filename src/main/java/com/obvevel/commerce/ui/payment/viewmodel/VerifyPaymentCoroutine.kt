/*
 * Raises the loader and runs VerifyPaymentResult on the IO dispatcher; that class handles the
 * response itself, so nothing is applied here.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VerifyPaymentCoroutine(
    private val viewModel: PaymentViewModel,
    private val paymentId: String,
) {
    suspend fun run() {
        viewModel.loader.setLoading(true)
        withContext(Dispatchers.IO) {
            VerifyPaymentResult(viewModel, paymentId).run()
        }
    }
}
