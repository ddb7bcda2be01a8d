package com.obvevel.commerce.api.model.catalog.variationthemeattribute

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.catalog.category.Metadata

/** One attribute of a variation theme. */
data class VariationContent(
    @SerializedName("id") var id: String? = null,
    @SerializedName("key") var key: String = "",
    @SerializedName("name") var name: String? = null,
    // The values the attribute offers, such as the colours of a colour attribute.
    @SerializedName("metadata") var metadata: Metadata = Metadata()
)
