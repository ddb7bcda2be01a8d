/*
 * Holds one invoice record linking an order, buyer and seller to its number, dates, state,
 * attachment, integer value and PoData.
 */
package com.obvevel.commerce.api.model.order

import androidx.annotation.Keep

@Keep
data class AcceptInvoice(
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
    val value:Int
)
