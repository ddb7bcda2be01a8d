/*
 * Holds the commission figures for one order's invoice as a data class whose properties Gson maps
 * by @SerializedName to JSON keys of the same names.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON leave empty strings and 0.0 amounts.
 */
data class SolvCommissionDetails(
    @SerializedName("buyerId")
    var buyerId: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("invoiceId")
    var invoiceId: String = "",
    @SerializedName("orderId")
    var orderId: String = "",
    @SerializedName("sellerId")
    var sellerId: String = "",
    @SerializedName("solvCommissionDiscount")
    var solvCommissionDiscount: Double = 0.0,
    @SerializedName("solvCommissionGrandTotal")
    var solvCommissionGrandTotal: Double = 0.0,
    @SerializedName("solvCommissionGstTaxTotal")
    var solvCommissionGstTaxTotal: Double = 0.0,
    @SerializedName("solvCommissionSubTotal")
    var solvCommissionSubTotal: Double = 0.0
)
