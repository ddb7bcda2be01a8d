/*
 * Carries one featured brand entry from a feed as JSON-mapped strings.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-arg constructor exists and absent keys stay empty strings.
 */
data class FeaturedBrandFeed(
    @SerializedName("term")
    val term: String? = "",
    @SerializedName("sellerIds")
    val sellerIds: String = "",
    @SerializedName("imageId")
    val imageId: String = "",
    @SerializedName("displayName")
    val displayName: String = "",
    @SerializedName("description")
    val description: String = ""
)
