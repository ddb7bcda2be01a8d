package com.obvevel.commerce.api.model.catalog.variationtheme

import com.google.gson.annotations.SerializedName

/** A variation theme of a category; set themes carry a setThemeId. */
data class VariationTheme(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("setThemeId") var setThemeId: String? = null,
    @SerializedName("attributeIds") var attributeIds: List<String>? = null
)
