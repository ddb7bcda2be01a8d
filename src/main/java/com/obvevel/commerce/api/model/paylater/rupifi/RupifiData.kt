/*
 * Carries one nullable url string, read from the JSON key url.
 */
package com.obvevel.commerce.api.model.paylater.rupifi

import com.google.gson.annotations.SerializedName

data class RupifiData(
    @SerializedName("url")
    val url: String? = ""
)
