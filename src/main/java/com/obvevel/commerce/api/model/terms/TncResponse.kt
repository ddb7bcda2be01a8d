/*
 * Groups the terms and SMS consent records; either may be null when absent from the JSON.
 */
package com.obvevel.commerce.api.model.terms

import com.google.gson.annotations.SerializedName

data class TncResponse(
    @SerializedName("terms")
    val terms: TermsData?,

    @SerializedName("smsConsent")
    val smsConsent: SmsConsent?
)
