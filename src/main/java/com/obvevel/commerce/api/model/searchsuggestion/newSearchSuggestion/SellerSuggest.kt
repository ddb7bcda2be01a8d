/*
 * Gson model for one suggested seller name, null when the JSON omits it.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

data class SellerSuggest(
    @SerializedName("sellerName")
    var sellerName: String? = null
)
