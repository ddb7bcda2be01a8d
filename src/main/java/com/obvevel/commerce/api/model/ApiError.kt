/*
 * Gson model of a server error that accepts either code/message or errorCode/errorMessage keys,
 * plus a message list.
 */
package com.obvevel.commerce.api.model

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName(value = "code", alternate = ["errorCode"])
    val code: String? = null,

    @SerializedName(value = "message", alternate = ["errorMessage"])
    val message: String? = null,

    @SerializedName("messages")
    val messages: List<String>? = null
)
