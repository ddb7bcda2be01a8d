/*
 * Record of a payment transaction whose gateway fields are untyped.
 */
package com.obvevel.commerce.api.model.order

import java.util.UUID

/**
 * uuid gets a fresh random value per construction, so two otherwise identical instances are never
 * equal.
 */
data class PaymentTransaction(
    val bankCode: Any? = null,
    val bankRefNo: Any? = null,
    val id: Int? = null,
    val merchantTransactionId: Any? = null,
    val paymentMode: Any? = null,
    val paymentRequest: String? = null,
    val paymentResponse: Any? = null,
    val status: String? = null,
    val onlinePaymentMode: Any? = null,
    val uuid: String = UUID.randomUUID().toString()
)
