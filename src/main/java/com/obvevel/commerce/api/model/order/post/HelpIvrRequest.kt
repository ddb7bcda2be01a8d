/*
 * Holds optional help-call request fields, each defaulting to null.
 */
package com.obvevel.commerce.api.model.order.post

data class HelpIvrRequest(
    val customerName: String? = null,
    val mobileNumber: String? = null,
    val orderId: String? = null,
    val orgId: String? = null,
    val solvId: String? = null
)
