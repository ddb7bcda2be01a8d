/*
 * Gson model for one suggestion option, read from underscore-prefixed JSON keys with empty
 * defaults.
 */
package com.obvevel.commerce.api.model.searchsuggestion

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("_source")
    var source: Source = Source()
)
