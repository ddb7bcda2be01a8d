/*
 * Immutable record of one return: ids, buyer and seller, creation data, reason, status and an
 * applicability flag.
 */
package com.obvevel.commerce.api.model.productdetail.returnResponse

/**
 * createdDate and returnStatus are kept as plain strings and are not parsed here.
 */
data class ReturnResponse(
        val buyerId: String,
        val createdBy: String,
        val createdDate: String,
        val id: String,
        val mobileNumber: String,
        val orderId: String,
        val returnApplicable: Boolean,
        val returnReason: String,
        val returnStatus: String,
        val sellerId: String
)
