/*
 * Describes one order return for JSON mapping with Gson: buyer and seller, the return's reason,
 * type and two status fields, estimated and actual dates, reverse-logistics, tracking and vendor
 * details, and the reasons given when it was rejected, rescheduled or hit an exception.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName repeats its property name, so JSON keys stay fixed if a property is renamed.
 * Every field is a nullable String defaulting to null, so absent keys stay null and dates are kept
 * as raw text. This is a plain class, not a data class, so equality is by reference.
 */
class OrderReturnDetails(
    @SerializedName("buyerId")
    val buyerId: String? = null,
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("returnReason")
    val returnReason: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("returnStatus")
    val returnStatus: String? = null,
    @SerializedName("estimatedReturnDate")
    val estimatedReturnDate: String? = null,
    @SerializedName("actualReturnDate")
    val actualReturnDate: String? = null,
    @SerializedName("createdDate")
    val createdDate: String? = null,
    @SerializedName("returnType")
    val returnType: String? = null,
    @SerializedName("returnExceptionReason")
    val returnExceptionReason: String? = null,
    @SerializedName("returnPickupExceptionReason")
    val returnPickupExceptionReason: String? = null,
    @SerializedName("returnRejectionReason")
    val returnRejectionReason: String? = null,
    @SerializedName("returnRescheduledReason")
    val returnRescheduledReason: String? = null,
    @SerializedName("reverseLogisticId")
    val reverseLogisticId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,
    @SerializedName("tentativePickupDate")
    val tentativePickupDate: String? = null,
    @SerializedName("vendorName")
    val vendorName: String? = null
):Serializable{
}
