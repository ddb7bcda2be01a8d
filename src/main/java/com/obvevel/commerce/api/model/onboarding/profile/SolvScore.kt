/*
 * Holds a score and its maximum, deserialised by Gson, where the maximum may arrive under either
 * the max or total key.
 */
package com.obvevel.commerce.api.model.onboarding.profile

import com.google.gson.annotations.SerializedName

data class SolvScore(
    @SerializedName("score")
    val score: Double? = 0.0,
    @SerializedName(value = "max", alternate = ["total"])
    val max: Int? = MAX_SCORE,
) {
    companion object {
        const val MAX_SCORE = 5
    }
}
