/*
 * Request body for Gson that carries only category Filters, with no search string or sort.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class CategorySMESearch(
    @SerializedName("filters")
    val filters: Filters,
)
