/*
 * Gson-mapped request body that carries a user id and refresh token.
 */
package com.obvevel.commerce.api.model.refreshtoken.payload

import com.google.gson.annotations.SerializedName

data class RefreshAccessTokenPayload(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("refreshToken")
    var refreshToken: String
)
