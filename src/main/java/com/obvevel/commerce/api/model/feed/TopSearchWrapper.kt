/*
 * Pairs an id with a TopSearch list that Gson reads from the topCategories key, not topSearch.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TopSearchWrapper(

    @SerializedName("id")
    val id: String? = "",

    @SerializedName("topCategories")
    val topSearchList: ArrayList<TopSearch>? = java.util.ArrayList()

)
