/*
 * Gson-mapped category entry that pairs a category name and an image id with a searchTerm string;
 * each field defaults to empty.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class HomeCategoryFeed(
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @SerializedName("imageId")
    val imageId: String = "",
    @SerializedName("searchTerm")
    val searchTerm: String = ""

)
