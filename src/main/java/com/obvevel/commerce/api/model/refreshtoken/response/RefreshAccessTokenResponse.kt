/*
 * Token set read from a refresh response, keyed by its field names.
 */
package com.obvevel.commerce.api.model.refreshtoken.response

data class RefreshAccessTokenResponse(
    val accessToken: String,
    val idToken: String,
    val refreshToken: Any,
    val tokenType: String
)
