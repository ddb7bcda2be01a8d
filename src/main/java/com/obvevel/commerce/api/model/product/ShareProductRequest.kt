/*
 * Carries an orgId and a list of search results, and Gson serializes each under its annotated key.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import java.util.ArrayList

data class ShareProductRequest(
    @SerializedName("orgId")
    val orgId: String,
    @SerializedName("searchResultDataList")
    val searchResultDataList: ArrayList<SearchResultData>
)
