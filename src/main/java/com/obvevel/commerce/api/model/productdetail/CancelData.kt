/*
 * Carries an order id, a cancel reason and a mobile number, each null unless given.
 */
package com.obvevel.commerce.api.model.productdetail

data class CancelData(
    val orderId:String? = null,
    val cancelReason: String? = null,
    val mobileNumber: String? = null
)
