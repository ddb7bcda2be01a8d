/*
 * Holds a mobile number, an OTP code and an optional flag under fixed JSON keys.
 */
package com.obvevel.commerce.api.model.onboarding.otp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RequestOtpBody(
    @SerializedName("mobile")
    val mobile: String = "",

    @SerializedName("otp")
    val otp: String = "",

    @SerializedName("sendFailedOtpComm")
    val sendFailedOtpComm: Boolean? = null,
) : Serializable
