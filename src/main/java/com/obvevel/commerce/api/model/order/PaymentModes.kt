/*
 * Gson model describing one payment mode's availability, fees and error details, all mutable.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to null, but text fields default to empty strings, so callers may see ""
 * rather than null when constructed without arguments.
 */
data class PaymentModes(
    @SerializedName("additionalInfo")
    var additionalInfo: AdditionalInfo? = null,
    @SerializedName("paymentFeeDetail")
    var paymentFeeDetail: PaymentFeeDetail? = null,
    @SerializedName("available")
    var available: Boolean = false,
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("errorCode")
    var errorCode: String? = "",
    @SerializedName("errorMsg")
    var errorMsg: String? = "",
    @SerializedName("mode")
    var mode: String? = "",
)
