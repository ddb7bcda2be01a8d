/*
 * Gson request body for cancelling one order, carrying its order ID, the cancel reason and a
 * mobile number.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("cancelReason")
    var cancelReason: String? = null,
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null
)
