/*
 * Pairs non-null pan and source strings, keyed for Gson, both empty by default.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

data class ActivatePayLoad(
    @SerializedName("pan")
    val pan: String = "",
    @SerializedName("source")
    val source: String = ""
)
