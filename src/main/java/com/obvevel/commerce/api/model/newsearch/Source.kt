package com.obvevel.commerce.api.model.newsearch

import com.google.gson.annotations.SerializedName

/**
 * The "_source" of a search hit: the product it found.
 */
data class Source(
    @SerializedName("searchResultData") var searchResultData: SearchResultData = SearchResultData()
)
