/*
 * Describes a sent order as returned, with totals, parties, dates, state and line items keyed by
 * string.
 */
package com.obvevel.commerce.api.model.purchaseorder.sendpo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.order.LineItem

data class SendOrderResult(
    val advancePaymentRatio: Double,
    val buyerId: String,
    val createdAt: String,
    val creditDays: Int,
    val deleted: Boolean,
    val estimatedDispatchDate: String,
    val grandTotal: Double,
    val id: String,
    @Expose
    @SerializedName("lineItems")
    val lineItems: Map<String, LineItem>? = null,
    val notes: Any,
    val orderId: String,
    val owner: String,
    val sellerId: String,
    val state: String,
    val subTotal: Double,
    val taxTotal: Double,
    val type: String
)
