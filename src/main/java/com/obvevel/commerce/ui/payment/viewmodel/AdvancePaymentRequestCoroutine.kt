/*
 * Runs one advance-payment request: it switches the view model's loader on, fetches the request
 * details on the IO dispatcher, and posts the wrapped result to requestForPaymentData.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.model.AdvancePayRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvancePaymentRequestCoroutine(
    private val viewModel: PaymentViewModel,
    private val cartItem: AdvancePayRequest,
    private val orderId: String,
    private val customerId: String,
    private val amount: String,
    private val isAdvance: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.loader.setLoading(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.paymentRepository.getAdvancePaymentRequestDetails(
                cartItem,
                orderId,
                customerId,
                amount,
                isAdvance
            )
        }
        // postValue hands the value to the main thread, so observers may see it after invoke
        // returns.
        viewModel.requestForPaymentData.postValue(Resource(response))
    }
}
