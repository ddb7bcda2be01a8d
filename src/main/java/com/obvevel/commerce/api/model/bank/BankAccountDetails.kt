/*
 * Gson-mapped bank account record with holder, number, type, bank name, IFSC, status and cheque
 * key, plus attempt counters; every field is nullable, and the string fields default to null.
 */
package com.obvevel.commerce.api.model.bank

import com.google.gson.annotations.SerializedName

data class BankAccountDetails(
    @SerializedName("accountHolder") val accountHolder: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("accountType") val accountType: String? = null,
    @SerializedName("bankName") val bankName: String? = null,
    @SerializedName("ifsc") val ifsc: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("chequeKey") val chequeKey: String? = null,
    @SerializedName("attemptNo") val attemptNo: Int? = 0,
    @SerializedName("maxPermittedAttempts") val maxPermittedAttempts: Int? = 0
)
