/*
 * Holds a payment mode choice, defaulting to the default mode.
 */
package com.obvevel.commerce.api.model.order

data class PaymentMode(
    val defaultPaymentMode: Boolean = true,
    val paymentMode: String? = null,
    val updatedBy: String? = null
)
