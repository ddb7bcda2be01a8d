/*
 * Binds the hyphenated JSON key product-suggest to a list of ProductSuggest entries that is empty
 * by default.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

data class Suggest(
    @SerializedName("product-suggest")
    var productSuggest: List<ProductSuggest> = listOf()
)
