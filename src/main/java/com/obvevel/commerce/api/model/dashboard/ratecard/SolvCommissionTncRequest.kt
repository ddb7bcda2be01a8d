/*
 * Gson request body carrying an accepted platform and a list of category strings, both defaulting
 * to empty rather than null.
 */
package com.obvevel.commerce.api.model.dashboard.ratecard

import com.google.gson.annotations.SerializedName

data class SolvCommissionTncRequest(
    @SerializedName("acceptedPlatform")
    var acceptedPlatform: String="",
    @SerializedName("categories")
    var categories: List<String> = emptyList()
)
