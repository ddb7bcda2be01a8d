/*
 * Carries the mobile number, order id and reason for a return as immutable strings.
 */
package com.obvevel.commerce.api.model.productdetail.returnResponse

data class ReturnRequest(
        val mobileNumber: String,
        val orderId: String,
        val returnReason: String
)
