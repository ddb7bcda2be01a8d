/*
 * Holds a decoded filter response: category and generic values, optional common and extra filter
 * lists, a result total and a top-level category id.
 */
package com.obvevel.commerce.api.model.dynamicFilter

import com.google.gson.annotations.SerializedName

/**
 * globalFilter reads the JSON key commonFilters; only the two CategoryValues fields have no
 * default.
 */
data class FilterModel(
        @SerializedName("categoryValues") var categoryValues: CategoryValues,
        @SerializedName("genericValues") var genericValues: CategoryValues,
        @SerializedName("commonFilters") var globalFilter: List<GlobalFilter>? = null,
        @SerializedName("moreFilters") var moreFilters: List<GlobalFilter>? = null,
        @SerializedName("totalResult") val totalResult: String? = null,
        @SerializedName("l1CategoryId") val l1CategoryId: String? = null
)
