/*
 * Gson model wrapping a suggestion's "_source" object as a Source.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

data class ProductOptions(
    @SerializedName("_source")
    var source: Source
)
