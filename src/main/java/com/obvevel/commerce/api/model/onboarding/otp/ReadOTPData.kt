/*
 * Pairs the status text of an OTP request with that request's id.
 */
package com.obvevel.commerce.api.model.onboarding.otp

data class ReadOTPData(val status: String, val otpRequestId: String)
