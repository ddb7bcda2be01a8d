package com.obvevel.commerce.api.model.device

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the payload for registering a device for push notifications.
 * @property active Indicates if the device is active (default: true).
 * @property deviceId The unique identifier of the device.
 * @property fcmToken The FCM token for push notifications.
 * @property manufacturerName The name of the device manufacturer.
 * @property modelName The name of the device model.
 * @property operatingSystem The operating system of the device.
 * @property userId The unique identifier of the user.
 * @property platformType The platform type (default: "COMMERCE").
 */
data class RegisterPNPayload(
    @SerializedName("active") val active: Boolean = true,
    @SerializedName("deviceId") var deviceId: String,
    @SerializedName("fcmToken") var fcmToken: String,
    @SerializedName("manufacturerName") var manufacturerName: String? = null,
    @SerializedName("modelName") var modelName: String? = null,
    @SerializedName("operatingSystem") var operatingSystem: String? = null,
    @SerializedName("userId") var userId: String,
    @SerializedName("platformType") val platformType: String = "COMMERCE"
)
