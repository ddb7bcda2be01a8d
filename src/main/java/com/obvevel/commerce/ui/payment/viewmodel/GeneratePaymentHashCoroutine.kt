/*
 * Answers a PayU hash-generation request. The hash data and name go to the payment repository on
 * the IO dispatcher. The result goes back to the SDK listener on the main thread as a one-entry
 * map keyed by the requested hash name.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.obvevel.commerce.api.model.payment.paymentdetails.GenerateHashRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeneratePaymentHashCoroutine(
    private val hashKey: String,
    private val hashData: String,
    private val viewModel: PaymentViewModel,
    private val accessToken: String,
    private val listener: PayUHashGenerationListener,

    ) {

    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.paymentRepository.generatePaymentHash(
                GenerateHashRequest(
                    hashData = hashData,
                    hashName = hashKey,
                ), accessToken, "PAYU_BIZ"
            )
        }
        withContext(Dispatchers.Main) {
            HashMap<String, String>().also {
                // A response with no data gives an empty hash string rather than a null map value.
                val generatedHash = response.data?.generatedHash ?: ""
                it[hashKey] = generatedHash
                listener.onHashGenerated(it)
            }
        }

    }
}
