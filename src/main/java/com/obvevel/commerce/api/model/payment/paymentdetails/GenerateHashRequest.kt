/*
 * Pairs a hash name with its input data, under matching Gson JSON keys.
 */
package com.obvevel.commerce.api.model.payment.paymentdetails

import com.google.gson.annotations.SerializedName

data class GenerateHashRequest(
    @SerializedName("hashName")
    val hashName: String,
    @SerializedName("hashData")
    val hashData: String
)
