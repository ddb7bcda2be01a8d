/*
 * Holds a pay-later payment request whose fields Gson maps to the snake_case JSON keys given in
 * each SerializedName.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin adds a no-argument constructor and keys absent from parsed
 * JSON keep their empty or false values; the amount is sent as text.
 */
data class InitiateIndifiPayment(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("merchant_id")
    val merchantId: String = "",
    @SerializedName("external_txn_id")
    val externalTxnId: String = "",
    @SerializedName("mode")
    val mode: String = "",
    @SerializedName("payment_amount")
    val paymentAmount: String = "",
    @SerializedName("redirect_url")
    val redirectUrl: String = "",
    @SerializedName("show_close")
    val showClose: Boolean = false,
    @SerializedName("checksum")
    val checkSum: String = "",
)
