/*
 * Carries user profile fields that Gson fills from the JSON keys named in each SerializedName
 * annotation.
 */
package com.obvevel.commerce.api.model.sme.profile

import com.google.gson.annotations.SerializedName

/**
 * An absent email_status reads as false.
 */
data class CognitoUser(
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("email_status") val emailStatus: Boolean = false
)
