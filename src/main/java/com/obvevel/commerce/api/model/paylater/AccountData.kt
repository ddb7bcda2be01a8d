/*
 * Holds pay-later account details that Gson maps through the JSON keys in each SerializedName
 * annotation: bank account, branch and IFSC code, buyer, beneficiary and signatory names, amounts
 * in figures and words, currency, activation and current dates kept as plain strings, and the
 * fiCode and fiName pair.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with a default, so a no-argument call works, but Gson still
 * stores null where the JSON holds null; invoiceAmount is the only numeric field.
 */
data class AccountData(
    @SerializedName("accountNumber")
    var accountNumber: String? = "",
    @SerializedName("amountInCurrency")
    var amountInCurrency: String? = "",
    @SerializedName("amountInWords")
    var amountInWords: String? = "",
    @SerializedName("bankAccountType")
    var bankAccountType: String? = "",
    @SerializedName("bankName")
    var bankName: String? = "",
    @SerializedName("branch")
    var branch: String? = "",
    @SerializedName("buyerName")
    var buyerName: String? = "",
    @SerializedName("creditLimitActivationDate")
    var creditLimitActivationDate: String? = "",
    @SerializedName("currency")
    var currency: String? = "",
    @SerializedName("currentDate")
    var currentDate: String? = "",
    @SerializedName("ifscCode")
    var ifscCode: String? = "",
    @SerializedName("invoiceAmount")
    var invoiceAmount: Double? = 0.0,
    @SerializedName("nameOfBeneficiary")
    var nameOfBeneficiary: String? = "",
    @SerializedName("nameOfSignatory")
    var nameOfSignatory: String? = "",
    @SerializedName("fiCode")
    var fiCode: String? = "",
    @SerializedName("fiName")
    var fiName: String? = ""
)
