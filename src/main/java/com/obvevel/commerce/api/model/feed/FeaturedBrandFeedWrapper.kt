/*
 * Holds a Gson-mapped id and a list of sponsored brand feed entries, both defaulting to empty.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class FeaturedBrandFeedWrapper(
        @SerializedName("id") val id: String? = "",
        @SerializedName("sponsoredProducts") val sponsoredProducts: ArrayList<FeaturedBrandFeed> = arrayListOf()
)
