/*
 * Gson model of paging metadata: numeric keys missing from the JSON stay 0, and a missing
 * nextPageUrl stays null.
 */
package com.obvevel.commerce.api.model

import com.google.gson.annotations.SerializedName

data class ApiMetaData(
    @SerializedName("maxResults")
    val maxResults: Int = 0,
    @SerializedName("nextPageUrl")
    val nextPageUrl: String? = null,
    @SerializedName("startAt")
    val startAt: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
