/*
 * Maps a transaction-status JSON reply into strings, binding external_txn_id to externalTxnId.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * All fields, amount included, are strings that default to empty, so callers convert amount
 * themselves.
 */
data class IndifiTxnStatus(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("external_txn_id")
    var externalTxnId: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("type")
    var type: String = ""
)
