/*
 * Holds four token strings (access, id, refresh and type) under their JSON keys, and is
 * java.io.Serializable.
 */
package com.obvevel.commerce.api.model.onboarding.otp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * These are non-null types, yet Gson can leave a field null when its key is missing from the JSON.
 */
data class VerifyOTPData(
    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("idToken")
    val idToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("tokenType")
    val tokenType: String
) : Serializable
