/*
 * Holds a Gson-mapped seller record with ids, a name and a matched variant count. solvID has no
 * default, so every constructor call must pass it.
 */
package com.obvevel.commerce.api.model.sme

import com.google.gson.annotations.SerializedName

data class Seller(
    @SerializedName("matchedVariantCount")
    var matchedVariantCount: Int? = 0,
    @SerializedName("sellerId")
    var sellerId: String? = null,
    @SerializedName("sellerName")
    var sellerName: String? = null,
    @SerializedName("solvID")
    var solvID: String?
)
