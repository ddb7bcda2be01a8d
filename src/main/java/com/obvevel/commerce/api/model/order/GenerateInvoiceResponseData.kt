/*
 * Immutable invoice record holding ids, dates, state and a purchase-order block; value is nullable
 * and defaults to 0.0.
 */
package com.obvevel.commerce.api.model.order

data class GenerateInvoiceResponseData(
    val attachment: String,
    val buyerId: String,
    val createdAt: String,
    val dueDate: String,
    val id: String,
    val invoiceNumber: String,
    val orderId: String,
    val poData: PoData,
    val sellerId: String,
    val state: String,
    val updatedAt: String,
    val value: Double? = 0.0
)
