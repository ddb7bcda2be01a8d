/*
 * Mutable Gson-mapped seller record whose productCount is held as a string, not a number,
 * alongside sellerId and sellerName.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class SuggestedSeller(
    @SerializedName("productCount")
    var productCount: String? = "",
    @SerializedName("sellerId")
    var sellerId: String? = "",
    @SerializedName("sellerName")
    var sellerName: String? = ""
)
