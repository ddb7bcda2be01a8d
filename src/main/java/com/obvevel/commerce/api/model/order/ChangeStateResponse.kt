/*
 * Holds the result of an order state change as an immutable value.
 */
package com.obvevel.commerce.api.model.order

import java.util.ArrayList

/**
 * Only messages is nullable and defaults to null; every other property must be supplied.
 */
data class ChangeStateResponse(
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
    val value: Int,
    val code: String,
    val messages: ArrayList<String>? = null,
)
