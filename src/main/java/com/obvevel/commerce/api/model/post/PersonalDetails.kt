/*
 * Gson-mapped personal fields, where userName and userEmail default to empty strings while pincode
 * and companyType default to null.
 */
package com.obvevel.commerce.api.model.post

import com.google.gson.annotations.SerializedName

data class PersonalDetails(
    @SerializedName("userName")
    val userName: String? = "",
    @SerializedName("userEmail")
    val userEmail: String? = "",
    @SerializedName("pincode")
    val pincode: Int? = null,
    @SerializedName("companyType")
    val companyType: String?=null
)
