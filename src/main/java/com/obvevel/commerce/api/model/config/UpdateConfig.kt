/*
 * Holds update settings mapped by Gson: a non-null minAppVersion and two nullable values with
 * non-null defaults.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName

data class UpdateConfig (
    @SerializedName("minAppVersion")
    var minAppVersion: Int = 0,
    @SerializedName("maxStale")
    var maxStale: Int? = 15,
    @SerializedName("checkInterval")
    var checkInterval: Int? = 86_400_000
)
