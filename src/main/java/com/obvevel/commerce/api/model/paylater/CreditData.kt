/*
 * Holds a pay-later credit account's state as read from JSON. Each property is bound to its JSON
 * key through Gson's @SerializedName, so the Kotlin name can differ from the key, as
 * isBannerHidden does from bannerHidden.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A key missing
 * from the JSON then keeps its default, such as 0.0 for amounts or false for flags, while an
 * explicit JSON null can still set a nullable property to null.
 */
data class CreditData(
    @SerializedName("activationStatus")
    var activationStatus: String? = "",
    @SerializedName("higherLimitOnInvoiceUtilization")
    var higherLimitOnInvoiceUtilization: Double? = 0.0,
    @SerializedName("inProgressAmount")
    var inProgressAmount: Double? = 0.0,
    @SerializedName("isReactivationAllowed")
    var isReactivationAllowed: Boolean = false,
    @SerializedName("limitSetUp")
    var limitSetUp: Boolean = false,
    @SerializedName("lowerLimitOnInvoiceUtilization")
    var lowerLimitOnInvoiceUtilization: Double? = 0.0,
    @SerializedName("noOfInvoicePerWeek")
    var noOfInvoicePerWeek: Double? = 0.0,
    @SerializedName("rateOfInterest")
    var rateOfInterest: Double? = 0.0,
    @SerializedName("sanctionedLimit")
    var sanctionedLimit: Double? = 0.0,
    @SerializedName("unUtilizedLimit")
    var unUtilizedLimit: Double? = 0.0,
    @SerializedName("utilizedLimit")
    var utilizedLimit: Double? = 0.0,
    @SerializedName("inEligibilityReason")
    var inEligibilityReason: String? = "",
    @SerializedName("bannerHidden")
    var isBannerHidden: Boolean = false,
    @SerializedName("fiCode")
    var fiCode: String? = null,
    @SerializedName("activationUrl")
    var activationUrl: String? = null,
    @SerializedName("preOnboardingStatus")
    var preOnboardingStatus: String? = null,
    @SerializedName("soaUrl")
    var soaUrl: String? = null,
)
