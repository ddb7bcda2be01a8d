/*
 * Holds one popular-search entry as Gson reads it: ids linking a child category to its parent, the
 * child's name and image, two dates kept as unparsed strings, and a count.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

data class PopularSearchData(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("categoryId")
    var categoryId: String = "",
    @SerializedName("childCategoryId")
    var childCategoryId: String = "",
    @SerializedName("childCategoryImage")
    var childCategoryImage: String = "",
    @SerializedName("childCategoryName")
    var childCategoryName: String = "",
    @SerializedName("updatedDate")
    var updatedDate: String = "",
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("count")
    var count: Int = 0
)
