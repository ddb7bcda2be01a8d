/*
 * Holds one SME business profile as Gson reads it from JSON or writes it out, in a single
 * immutable value. It groups company identity and contact fields, business and industry types, buy
 * and sell wish lists, bank details, a logo, factory entries held as Logo objects, and snooze
 * settings.
 */
package com.obvevel.commerce.api.model.sme.profile

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.post.MaxMin
import com.obvevel.commerce.api.model.post.SnoozeDetails

data class Sme(
    @SerializedName("aboutUs")
    val aboutUs: String? = null,
    @SerializedName("acceptReturn")
    val acceptReturn: String? = null,
    @SerializedName("bankDetail")
    val bankDetail: BankDetail? = null,
    @SerializedName("businessType")
    val businessType: List<String>? = null,
    @SerializedName("translatedBusinessType")
    val translatedBusinessType: List<String>? = null,
    @SerializedName("buyWishList")
    val buyWishList: List<String>? = null,
    @SerializedName("companyEmailId")
    val companyEmailId: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("companyNumber")
    val companyNumber: String? = null,
    @SerializedName("employeeStrength")
    val employeeStrength: MaxMin? = null,
    @SerializedName("factory")
    val factory: List<Logo>? = null,
    @SerializedName("industryType")
    val industryType: List<String>? = null,
    @SerializedName("logo")
    val logo: Logo? = null,
    @SerializedName("orgId")
    val orgId: String? = null,
    @SerializedName("sellWishList")
    val sellWishList: List<String>? = null,
    @SerializedName("smeId")
    val smeId: String? = null,
    @SerializedName("solvId")
    val solvId: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("updatedDate")
    val updatedDate: String? = null,
    @SerializedName("updatedBy")
    val updatedBy: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("pincode")
    val pincode: Int? = null,
    @SerializedName("snoozeDetails")
    val snoozeDetails: SnoozeDetails? = null
)
