/*
 * Gson model holding one suggestion option's text from JSON key "text".
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("text")
    var text: String
)
