package com.obvevel.commerce.api.model.sme.profile

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin generates a no-arg constructor that Gson uses: a key the
 * response leaves out keeps its "" default.
 */
data class SalesChampDetails(
    @SerializedName("dateOfJoining") var dateOfJoining: String = "",
    @SerializedName("designation") var designation: String = "",
    @SerializedName("emailId") var emailId: String = "",
    @SerializedName("firstName") var firstName: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("lastName") var lastName: String = "",
    @SerializedName("managerId") var managerId: String = "",
    @SerializedName("middleName") var middleName: String = "",
    @SerializedName("mobile") var mobile: String = "",
    @SerializedName("productCategoryId") var productCategoryId: String = "",
    @SerializedName("rmCode") var rmCode: String = "",
    @SerializedName("rmType") var rmType: String = "",
    @SerializedName("roleId") var roleId: String = "",
    @SerializedName("state") var state: String = "",
    @SerializedName("userState") var userState: String = "",
    @SerializedName("vendor") var vendor: String = "",
    @SerializedName("workLocation") var workLocation: String = "",
    @SerializedName("profilePicId") var profilePicId: String = ""
)
