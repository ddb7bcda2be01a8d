/*
 * Holds one seller's convenience fee record for an order and its invoice. Gson maps it to and from
 * JSON through SerializedName keys that match the property names.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Gson fills invoiceTotal and taxPercentage, typed Any, with whatever JSON value arrives. Only
 * totalConvenienceFee is nullable, defaulting to null.
 */
data class SellerBnplConvenienceFee(
    @SerializedName("buyerId")
    var buyerId: String,
    @SerializedName("convenienceFeeRule")
    var convenienceFeeRule: ConvenienceFeeRule,
    @SerializedName("convenienceFeeSubTotal")
    var convenienceFeeSubTotal: Double,
    @SerializedName("convenienceFeeTaxTotal")
    var convenienceFeeTaxTotal: Double,
    @SerializedName("invoiceId")
    var invoiceId: String,
    @SerializedName("invoiceNumber")
    var invoiceNumber: String,
    @SerializedName("invoiceTotal")
    var invoiceTotal: Any,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("sellerId")
    var sellerId: String,
    @SerializedName("taxPercentage")
    var taxPercentage: Any,
    @SerializedName("totalConvenienceFee")
    var totalConvenienceFee: Double? = null
)
