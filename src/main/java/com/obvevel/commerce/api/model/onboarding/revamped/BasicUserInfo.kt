/*
 * Holds basic user details deserialised by Gson from JSON keys named like each property. Every
 * field is nullable and defaults to null, so any key absent from the payload stays null.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import com.google.gson.annotations.SerializedName

/**
 * orgDetails holds a list of OrgDetail entries and selectedOrg holds a separate string. Nothing in
 * this class ties the selected value to that list.
 */
data class BasicUserInfo(
    @SerializedName("designation") val designation: String? = null,
    @SerializedName("analyticsId") val analyticsId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("orgDetails") val orgDetails: List<OrgDetail>? = null,
    @SerializedName("selectedOrg") val selectedOrg: String? = null,
    @SerializedName("userUUID") val userUUID: String? = null,
    @SerializedName("isScfProgramSeller") val isScfProgramSeller: Boolean? = null,
    @SerializedName("programName") val programName: String? = null,
    @SerializedName("scfAssociatedSellerId") val scfAssociatedSellerId: String? = null
)
