/*
 * Holds the terms for editing a purchase order; only advancePaymentRatio can be reassigned after
 * construction.
 */
package com.obvevel.commerce.api.model.purchaseorder.sendpo

data class POEditRequest(
    val type: String,
    val creditDays: Int,
    var advancePaymentRatio: Double,
    val estimatedDispatchDate: String,
    val notes: String
)
