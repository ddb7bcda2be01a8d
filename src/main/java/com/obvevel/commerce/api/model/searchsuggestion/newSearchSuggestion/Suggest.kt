/*
 * Gson model grouping category, product and seller suggestions, with sellers reusing
 * ProductSuggest. The lists are nullable, so check for null despite the empty defaults.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Suggest(
    @SerializedName("category_suggest")
    var categorySuggest: List<CategorySuggest>? = ArrayList(),
    @SerializedName("product_suggest")
    var productSuggest: List<ProductSuggest>? = ArrayList(),
    @SerializedName("seller_suggest")
    var sellerSuggest: List<ProductSuggest>? = ArrayList()
)
