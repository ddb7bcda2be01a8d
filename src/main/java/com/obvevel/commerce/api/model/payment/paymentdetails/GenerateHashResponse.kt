/*
 * Pairs a hash name with its generated hash string, under matching Gson JSON keys.
 */
package com.obvevel.commerce.api.model.payment.paymentdetails

import com.google.gson.annotations.SerializedName

data class GenerateHashResponse(
    @SerializedName("hashName")
    val hashName: String,
    @SerializedName("generatedHash")
    val generatedHash: String
)
