/*
 * Updates a cart's payment mode on the IO dispatcher through SendPaymentModeResult, then hands the
 * response and viewModel.poDataList to h.h on the caller's context.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.cart.model.UpdatePaymentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendPaymentModeCoroutine(
    private val viewModel: PaymentViewModel,
    private val cartId: String,
    private val cartItem: UpdatePaymentRequest,
) {
    suspend fun run() {
        viewModel.loader.setLoading(true)
        withContext(Dispatchers.IO) {
            SendPaymentModeResult(
                viewModel,
                cartId,
                cartItem
            ).run()
        }.apply {
            h.h(this, viewModel.poDataList)
        }
        // Reached only when the request and h.h return normally, otherwise loading stays set.
        viewModel.loader.setLoading(false)
    }
}
