/*
 * Holds one recent-search entry that Gson fills from JSON, with each property bound to its key by
 * the annotation.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

/**
 * The keys categories and image land in filterValue and imageId, and a missing key leaves the
 * empty-string or zero default.
 */
data class RecentSearchData(
    @SerializedName("id") var id : String = "",
    @SerializedName("orgId") var orgId : String = "",
    @SerializedName("term") var term : String = "",
    @SerializedName("categoryId") var categoryId : String = "",
    @SerializedName("categories") var filterValue : String = "",
    @SerializedName("updatedDate") var updatedDate : String = "",
    @SerializedName("createdDate") var createdDate : String = "",
    @SerializedName("image") var imageId : String = "",
    @SerializedName("count") var count : Int = 0,
)
