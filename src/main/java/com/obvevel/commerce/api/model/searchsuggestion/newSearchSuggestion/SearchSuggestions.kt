/*
 * Gson model for a whole suggestion response, grouping product, category and seller suggestions
 * under their JSON keys.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

/**
 * Every list starts empty by default, and its elements are typed nullable, so entries may be null.
 */
data class SearchSuggestions(
    @SerializedName("productSuggest")
    var productSuggestList:List<ProductSuggest?> = ArrayList(),
    @SerializedName("categorySuggest")
    var categorySuggestList:List<CategorySuggest?> = ArrayList(),
    @SerializedName("sellerSuggest")
    var sellerSuggestList:List<SellerSuggest?> = ArrayList()
)
