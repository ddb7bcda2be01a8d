/*
 * Maps a JSON reply of three required read-only strings: message, status and statusCode.
 */
package com.obvevel.commerce.api.model.recentsearch

import com.google.gson.annotations.SerializedName

data class DeleteRecentSearchResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: String
)
