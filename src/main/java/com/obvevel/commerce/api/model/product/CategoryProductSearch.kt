/*
 * Request body for Gson that pairs a free-text search string with category Filters and a Sort.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class CategoryProductSearch(
    @SerializedName("searchString")
    val searchString: String,
    @SerializedName("filters")
    val filters: Filters,
    @SerializedName("sort")
    val sort: Sort
)
