/*
 * Holds one seller record as Gson reads it from JSON, with each property bound to its key through
 * SerializedName. Dates, status and the active flag stay as raw text. Order and product counts are
 * Long and orderedBefore is Boolean.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

/**
 * Every property except city is nullable and has no default, so readers must handle null on each
 * of them. City starts as an empty list, and the generated equality compares all eighteen
 * properties.
 */
data class SellerListData(
    @SerializedName("sellerId")
    var sellerId: String?,
    @SerializedName("orgID")
    var orgID: String?,
    @SerializedName("solvID")
    var solvID: String?,
    @SerializedName("sellerName")
    var sellerName: String?,
    @SerializedName("aboutUs")
    var aboutUs: String?,
    @SerializedName("defaultCity")
    var defaultCity: String?,
    @SerializedName("employeeStrength")
    var employeeStrength: String?,
    @SerializedName("registrationNumber")
    var registrationNumber: String?,
    @SerializedName("createdDate")
    var createdDate: String?,
    @SerializedName("updatedDate")
    var updatedDate: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("isActive")
    var isActive: String?,
    @SerializedName("city")
    var city: ArrayList<String> = ArrayList(),
    @SerializedName("ordersCount")
    var ordersCount: Long?,
    @SerializedName("categoryID")
    var categoryID: String?,
    @SerializedName("productsCount")
    var productsCount: Long?,
    @SerializedName("catalogModifiedDate")
    var catalogModifiedDate: String?,
    @SerializedName("orderedBefore")
    var orderedBefore: Boolean?
)
