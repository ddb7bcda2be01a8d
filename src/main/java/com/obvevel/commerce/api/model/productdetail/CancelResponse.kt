/*
 * Holds a cancellation record for an order, with no defaults, so every field must be passed and
 * none may be null.
 */
package com.obvevel.commerce.api.model.productdetail

data class CancelResponse(
    val buyerId: String,
    val cancelReason: Any,
    val cancelStatus: String,
    val createdBy: String,
    val createdDate: String,
    val id: String,
    val mobileNumber: String,
    val orderId: String,
    val sellerId: String
)
