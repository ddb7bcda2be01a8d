/*
 * Holds a notice's nullable id, title and message, mapped by Gson, plus a closeable flag
 * defaulting to false.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName

data class Notice(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("closeable")
    val closeable: Boolean = false
)
