/*
 * Holds one nullable ratio string, read by Gson from key "ratio".
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

data class HomeMetadata(
    @SerializedName("ratio")
    var ratio: String? = ""
)
