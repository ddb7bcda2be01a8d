/*
 * Envelope pairing a profile payload with the response status, status code, request id, error code
 * and error messages.
 */
package com.obvevel.commerce.api.model.onboarding.profile

data class ProfileResponse(
    val data: ProfileData,
    val errorCode: String,
    val errorMessage: ArrayList<String>,
    val requestId: Any,
    val status: String,
    val statusCode: Int
)
