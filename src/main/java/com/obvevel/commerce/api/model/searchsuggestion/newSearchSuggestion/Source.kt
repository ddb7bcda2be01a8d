/*
 * Gson model mapping a source's "suggestion_data" object to SuggestionData.
 */
package com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("suggestion_data")
    var suggestionData: SuggestionData
)
