package com.obvevel.commerce.api.model.help.helpconfig

import com.google.gson.annotations.SerializedName

// Data class for response
data class HelpResponse(
    @SerializedName("category") val category: String,
    @SerializedName("complainDescription") val complainDescription: String,
    @SerializedName("complainId") val complainId: String,
    @SerializedName("complainStatus") val complainStatus: String,
    @SerializedName("createdDate") val createdDate: String,
    @SerializedName("language") val language: String,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("orgId") val orgId: String,
    @SerializedName("subCategory") val subCategory: String,
    @SerializedName("timeSlot") val timeSlot: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("customerName") val customerName: String,
    @SerializedName("orderId") val orderId: String
)
