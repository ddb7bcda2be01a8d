/*
 * Describes one delivery-charge rule as a mutable, Serializable record whose Gson names match the
 * JSON keys, including the underscore-prefixed _id. Most amounts and limits are held as strings,
 * and only the tax percentage is a Double.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * netDeliveryCharge defaults to "0.0" and totalDeliveryCharge to null only when the record is
 * built in Kotlin. With no no-argument constructor, Gson can create instances without running the
 * constructor, so missing keys may leave even non-null fields null.
 */
data class DeliveryChargeDetail(
    @SerializedName("applicable")
    var applicable: Boolean,
    @SerializedName("deliveryChargeRule")
    var deliveryChargeRule: String,
    @SerializedName("deliveryChargeSubTotal")
    var deliveryChargeSubTotal: String,
    @SerializedName("deliveryChargeTaxPercentage")
    var deliveryChargeTaxPercentage: Double,
    @SerializedName("deliveryChargeTaxTotal")
    var deliveryChargeTaxTotal: String,
    @SerializedName("deliveryChargeType")
    var deliveryChargeType: String,
    @SerializedName("deliveryChargeValue")
    var deliveryChargeValue: String,
    @SerializedName("_id")
    var id: String,
    @SerializedName("maxOrderTransactionValue")
    var maxOrderTransactionValue: String,
    @SerializedName("minOrderTransactionValue")
    var minOrderTransactionValue: String,
    @SerializedName("netDeliveryCharge")
    var netDeliveryCharge: String = "0.0",
    @SerializedName("ruleLevel")
    var ruleLevel: String,
    @SerializedName("totalDeliveryCharge")
    var totalDeliveryCharge: String? = null
):Serializable
