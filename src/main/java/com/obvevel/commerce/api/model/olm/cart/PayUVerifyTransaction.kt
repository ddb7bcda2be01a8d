/*
 * Holds the fields of a PayU transaction verification result, all as strings.
 */
package com.obvevel.commerce.api.model.olm.cart

data class PayUVerifyTransaction(
    val amount: String,
    val mihpayid: String,
    val mode: String,
    val status: String,
    val transactionDate: String,
    val transactionId: String
)
