/*
 * Gson model holding a product suggestion's options, empty when absent.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

data class ProductSuggest(
    @SerializedName("options")
    var options: List<Option> = listOf()
)
