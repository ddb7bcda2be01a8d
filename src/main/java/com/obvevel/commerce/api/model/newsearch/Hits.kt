/*
 * One results page: a Hit list, a Total, and searchAfter, which stays null when the JSON omits it.
 */
package com.obvevel.commerce.api.model.newsearch

import com.google.gson.annotations.SerializedName

data class Hits(
    @SerializedName("hits") var hits: ArrayList<Hit> = ArrayList(),
    @SerializedName("total") var total: Total = Total(),
    @SerializedName("searchAfter") var searchAfter: ArrayList<Any>? = null

)
