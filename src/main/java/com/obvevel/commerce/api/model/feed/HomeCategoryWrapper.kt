/*
 * Groups HomeCategoryFeed entries under one id; the JSON key "categoryFeeds" maps to
 * categoryFeedsList, which is empty by default.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class HomeCategoryWrapper(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("categoryFeeds")
    val categoryFeedsList: ArrayList<HomeCategoryFeed>? = ArrayList()
)
