/*
 * Default variant mapped by Gson: a display name, a primary image, an image list, and
 * DefaultAttributes nested under the attributes key.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class DefaultVariant(
    @SerializedName("variantDisplayName")
    val variantDisplayName: String,
    @SerializedName("primaryImage")
    val primaryImage: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("attributes")
    val attributes: DefaultAttributes
)
