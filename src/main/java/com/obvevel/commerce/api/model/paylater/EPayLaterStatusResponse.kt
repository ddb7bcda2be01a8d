/*
 * Holds a pay-later status reply that Gson fills from JSON, with each property bound to the key of
 * the same name.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null val with no default, so code that builds one directly must pass all
 * ten values; the date, statusDate and status values stay as unparsed strings.
 */
data class EPayLaterStatusResponse(
    @SerializedName("date")
    val date:String,
    @SerializedName("statusDate")
    val statusDate:String,
    @SerializedName("marketplaceOrderId")
    val marketplaceOrderId:String,
    @SerializedName("amount")
    val amount:Double,
    @SerializedName("convenienceFee")
    val convenienceFee:Double,
    @SerializedName("id")
    val id:Int,
    @SerializedName("categoryCode")
    val categoryCode:String,
    @SerializedName("currencyCode")
    val currencyCode:String,
    @SerializedName("paylater")
    val paylater:Boolean,
    @SerializedName("status")
    val status:String

)
