/*
 * Holds app version numbers and a reminder value mapped by Gson from JSON keys; reminder defaults
 * to DEFAULT_REMIND_INTERVAL.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("appVersion")
    var appVersion: Long = 0,

    @SerializedName("minAppVersion")
    var minAppVersion: Long = 0,

    @SerializedName("reminder")
    var reminder: Long = DEFAULT_REMIND_INTERVAL) {

    companion object {
        val DEFAULT_REMIND_INTERVAL = 259200L
    }
}
