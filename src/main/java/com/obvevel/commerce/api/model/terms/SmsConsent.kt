package com.obvevel.commerce.api.model.terms

import com.google.gson.annotations.SerializedName

/**
 * This data class represents the SMS consent details received from the backend
 * @param smsConsentVersion version of SMS consent
 * @param acceptedDate date on which SMS consent was accepted by the user
 * @param validityDays number of days after which SMS consent will expire
 */
data class SmsConsent(
    @SerializedName("smsConsentVersion")
    val smsConsentVersion: String,

    @SerializedName("acceptedDate")
    val acceptedDate: String,

    @SerializedName("validityDays")
    val validityDays: Int = 0
)
