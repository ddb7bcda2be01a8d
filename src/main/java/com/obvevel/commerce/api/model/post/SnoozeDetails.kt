/*
 * Mutable snooze flag, false by default, plus an optional list of date strings.
 */
package com.obvevel.commerce.api.model.post

import com.google.gson.annotations.SerializedName

data class SnoozeDetails(
    @SerializedName("snoozed")
    var snoozed: Boolean = false,
    @SerializedName("dates")
    val dates: List<String>? = null,

    )
