/*
 * Holds one order's status fields and display flags as an immutable data class, which gives
 * value-based equality and copy(); some properties carry Gson's SerializedName annotation to fix
 * their JSON key.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties keep their JSON key even if the Kotlin name changes, while unannotated ones
 * take the key from the property name. orderTimeLineStatus is typed Any, so readers must check and
 * cast whatever value it holds.
 */
data class OrderData(
    val buyer: Boolean,
    val deliveryStatus: String,
    val orderCanBeCancelled: Boolean = false,
    val orderId: String,
    val orderInternalStatus: String,
    val orderInternalStatusDescription: String? = null,
    val internalStatusGroup: String,
    val orderTimeLineStatus: Any,
    val returnAvailable: Boolean,
    val showPaymenLink: Boolean = false,
    val productsCategory: String? = null,
    val orderStatusSubtext: String? = null,
    @SerializedName("showUpdatePaymentModeOption") val showUpdatePaymentModeOption: Boolean? = false,
    @SerializedName("showEwayBillLink") val showEwayBillLink: Boolean? = false,
    @SerializedName("tatApplicable") val tatApplicable: Boolean? = false,
    @SerializedName("paymentTAT") val paymentTAT: String? = null,
    @SerializedName("handlingTAT") val handlingTAT: String? = null,
    @SerializedName("graceTAT") val graceTAT: String? = null,
    @SerializedName("orderType") val orderType: String,
    @SerializedName("omsFinalStatusCode") val omsFinalStatusCode: String? = null,
    @SerializedName("omsStatusDescription") val omsStatusDescription: String? = null,
    @SerializedName("showRepeatOrder") val showRepeatOrder: Boolean = false,
    @SerializedName("returnExpiredDate") val returnExpiredDate: String? = null,
    @SerializedName("enableOnlinePayment") val enableOnlinePayment: Boolean? = false
)
