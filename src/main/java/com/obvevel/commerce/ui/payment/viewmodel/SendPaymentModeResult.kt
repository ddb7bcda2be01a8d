/*
 * Wraps the repository update of a cart's payment mode, returning ApiResponse<List<PoData>> that
 * SendPaymentModeCoroutine receives from its IO context and forwards with viewModel.poDataList.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.ui.cart.model.UpdatePaymentRequest

internal class SendPaymentModeResult(
    private val viewModel: PaymentViewModel,
    private val cartId: String,
    private val cartItem: UpdatePaymentRequest,
) {
    suspend fun run(): ApiResponse<List<PoData>> {
        return viewModel.paymentRepository.updatePaymentMode(cartId, cartItem)
    }
}
