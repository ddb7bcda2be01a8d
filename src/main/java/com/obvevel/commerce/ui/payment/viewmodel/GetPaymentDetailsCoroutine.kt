/*
 * Loads payment request details for one payment id on the IO dispatcher and posts them to
 * requestForPaymentData.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPaymentDetailsCoroutine {
    val viewModel: PaymentViewModel
    val paymentId: String
    constructor (viewModel: PaymentViewModel, paymentId : String) {
        this.viewModel = viewModel
        this.paymentId = paymentId
    }
    suspend operator fun invoke() {
        val data = withContext(Dispatchers.IO)
        {
            // The second argument is a fixed gateway name, so every call asks for the same
            // gateway.
            viewModel.paymentRepository.getPaymentRequestDetails(paymentId, "PAYU_BIZ")
        }
        // postValue is used because it may be called from any thread, and the data is wrapped in a
        // new Resource.
        viewModel.requestForPaymentData.postValue(Resource(data))
    }
}
