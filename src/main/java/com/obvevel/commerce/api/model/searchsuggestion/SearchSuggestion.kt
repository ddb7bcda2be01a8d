/*
 * Gson model for a search suggestion response; all-default parameters give a no-argument
 * constructor, so missing sections stay non-null.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.newsearch.Hits

data class SearchSuggestion(
    @SerializedName("hits")
    var hits: Hits = Hits(),
    @SerializedName("suggest")
    var suggest: Suggest = Suggest()
)
