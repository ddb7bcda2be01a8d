/*
 * Gson model for one suggested product. Each field reads the JSON key of the same name, except
 * inX, which reads the key "in", and any field stays null when its key is missing.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

data class ProductSuggest(
    @SerializedName("in")
    var inX: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("sellerName")
    var sellerName: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null
)
