/*
 * Gson response model for one payment mode record, mapped by explicit JSON keys.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "defaultPaymentModed" fills defaultPaymentMode, which is otherwise true.
 */
data class PaymentModeResponse (
    @SerializedName("defaultPaymentModed")
    val defaultPaymentMode: Boolean = true,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("orgId")
    val orgId: String? = null,
    @SerializedName("paymentMode")
    val paymentMode: String? = null
)
