/*
 * Bundles a ModelFilter with a ModelSorting; pinCode appears both here and inside ModelFilter, and
 * each is serialized separately.
 */
package com.obvevel.commerce.api.model.filter

import com.google.gson.annotations.SerializedName

data class ModelFilterRequest(

    @SerializedName("filters")
    var filters: ModelFilter? = null,

    @SerializedName("sortings")
    var sortings: ModelSorting? = null,

    @SerializedName("pinCode")
    var pinCode: String? = null
)
