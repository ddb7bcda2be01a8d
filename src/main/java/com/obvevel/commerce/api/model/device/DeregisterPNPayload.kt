/*
 * Gson payload pairing an FCM token with a device id and mobile number, all three required and
 * non-null at construction.
 */
package com.obvevel.commerce.api.model.device

import com.google.gson.annotations.SerializedName

data class DeregisterPNPayload(
    @SerializedName("fcmToken")
    var fcmToken: String,
    @SerializedName("deviceId")
    var deviceId: String,
    @SerializedName("mobile")
    var mobile: String,
    )
