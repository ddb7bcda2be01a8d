/*
 * Pairs a net and a total payment fee, both as Double values.
 */
package com.obvevel.commerce.api.model.payment.paymentdetails

data class CartConvenienceFeeDetails(
    val netPaymentFee: Double,
    val totalPaymentFee: Double
)
