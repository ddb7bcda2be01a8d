/*
 * Holds analytics event data read by Gson; titleMapping is filled from the JSON key "title".
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every field defaults to null when its key is absent.
 */
data class HomeAnalytics(
    @SerializedName("eventName")
    var eventName: String? = null,
    @SerializedName("title")
    var titleMapping : String? = null,
    @SerializedName("keys")
    val keys: Map<String, String>? = null,
    @SerializedName("props")
    val props :HashMap<String,String>? = null
    )
