/*
 * Request body for Gson that names an invoice and a target state; both fields default to null.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class ChangeStateRequest(
    @SerializedName("invoiceId")
    val invoiceId: String? = null,
    @SerializedName("state")
    val state: String? = null
)
