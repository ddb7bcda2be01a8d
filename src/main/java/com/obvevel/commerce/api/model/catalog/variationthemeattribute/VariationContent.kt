package com.obvevel.commerce.api.model.catalog.variationthemeattribute

import com.google.gson.annotations.SerializedName

/** One attribute of a variation theme. */
data class VariationContent(
    @SerializedName("id") var id: String? = null,
    @SerializedName("key") var key: String = "",
    @SerializedName("name") var name: String? = null
)
