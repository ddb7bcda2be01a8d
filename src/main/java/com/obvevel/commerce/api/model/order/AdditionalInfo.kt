/*
 * Holds two nullable limits, a default payment mode flag, and fiName and fiCode strings.
 */
package com.obvevel.commerce.api.model.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for missing JSON keys.
 */
@Keep
data class AdditionalInfo(
    @SerializedName(value = "creditLimit")
    var creditLimit: Double? = 0.0,
    @SerializedName(value = "defaultPaymentMode")
    var defaultPaymentMode: Boolean = false,
    @SerializedName(value = "fiName")
    var fiName: String = "",
    @SerializedName(value = "fiCode")
    var fiCode: String = "",
    @SerializedName(value = "totalLimit")
    var totalLimit: Double? = 0.0,
)
