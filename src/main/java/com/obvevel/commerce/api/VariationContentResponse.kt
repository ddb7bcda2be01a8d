package com.obvevel.commerce.api

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent

/** The attributes of a variation theme. */
data class VariationContentResponse(
    @SerializedName("contents") var contents: List<VariationContent> = emptyList()
)
