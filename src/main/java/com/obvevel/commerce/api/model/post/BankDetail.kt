/*
 * Bank account fields that Gson maps to JSON keys identical to the property names.
 */
package com.obvevel.commerce.api.model.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable, nullable field that defaults to null.
 */
data class BankDetail(
    @SerializedName("accountHolder")
    var accountHolder: String? = null,
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("accNumberConfirm")
    var accNumberConfirm: String? = null,
    @SerializedName("accountType")
    var accountType: String?=null,
    @SerializedName("bankName")
    var bankName: String?=null,
    @SerializedName("ifsc")
    var ifsc: String? = null
)
