/*
 * Holds one bank-list response: a status string, a numeric error code, a request id, and banks
 * keyed by string under "data".
 */
package com.obvevel.commerce.api.model.bank

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankList(
    @SerializedName("status") val status: String,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("data")
    @Expose
    val banks: Map<String,Bank>? = null
)
