/*
 * Gson model for one suggested category name, which stays null when the JSON omits it.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

data class CategorySuggest(
    @SerializedName("categoryName")
    var categoryName: String? = null
)
