/*
 * Holds one order payment record as an immutable value, with its amounts stored as Double and its
 * transactions as a list.
 */
package com.obvevel.commerce.api.model.order

/**
 * Every property is non-null and has no default, so each must be supplied; transactionDate is
 * typed Any, so callers must cast it before use.
 */
data class CODResponse(
    val buyerId: String,
    val deliveryCharge: Double,
    val description: String,
    val dueDate: String,
    val email: String,
    val hasCredit: Boolean,
    val orderAmount: Double,
    val paymentMode: String,
    val paymentReferenceId: String,
    val paymentStatus: String,
    val paymentTransactions: List<PaymentTransaction>,
    val paymentType: String,
    val providerId: String,
    val referenceGroup: String,
    val referenceGroupId: String,
    val sellerId: String,
    val tax: Double,
    val totalAmount: Double,
    val transactionDate: Any,
    val uuid: String
)
