package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

/**
 * Historical data of search
 */
data class SavedSearchData(
    @SerializedName("searchQuery")
    var searchQuery: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("searchMode")
    var searchMode: String? = "search",
    @SerializedName("filterValue")
    var filterValue: String? = null
)
