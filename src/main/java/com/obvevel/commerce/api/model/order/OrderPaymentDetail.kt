/*
 * Holds one order's payment record (charges, tax, totals, payment mode, type, status, party and
 * reference ids, and its transactions), with every field nullable and null by default.
 */
package com.obvevel.commerce.api.model.order

/**
 * As a data class, equality and copy cover all twenty fields; the transaction list is mutable even
 * though the property is val.
 */
data class OrderPaymentDetail(
    val  buyerId: String? = null,
    val deliveryCharge: Double? = null,
    val description: String? = null,
    val dueDate: String? = null,
    val  email: String? = null,
    val  hasCredit: Boolean? = null,
    val  id: Int?  = null,
    val  orderAmount: Double? = null,
    val  paymentMode: String? = null,
    val  paymentReferenceId: String? = null,
    val  paymentStatus: String? = null,
    val paymentTransactions: MutableList<PaymentTransaction>? = null,
    val  paymentType: String?  = null,
    val  providerId: String? = null,
    val  referenceGroup: String? = null,
    val  referenceGroupId: String? =  null,
    val  sellerId: String? = null,
    val  tax: Double? = null,
    val  totalAmount: Double? = null,
    val  uuid: String? = null
)
