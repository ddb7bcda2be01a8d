/*
 * Carries a required terms version and user id, mapped by Gson from matching JSON keys.
 */
package com.obvevel.commerce.api.model.terms

import com.google.gson.annotations.SerializedName

data class TermsData (
    @SerializedName("termsAndConditionVersion")
    val termsAndConditionVersion: String,

    @SerializedName("userId")
    val userId: String
)
