/*
 * Gson payload describing one device event with optional location, customer, category and checkout
 * details; every field defaults to null, so callers set only what applies.
 */
package com.obvevel.commerce.api.model.device

import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("event")
    var event: String? = null,
    @SerializedName("platform")
    val platform : String?=null,
    @SerializedName("eventId")
    var eventId: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("activityName")
    var activityName: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("checkoutId")
    var checkoutId: String? = null,
)
