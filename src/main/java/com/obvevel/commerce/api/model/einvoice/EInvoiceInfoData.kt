/*
 * Gson fills this class from the buyer's e-invoice preference response. Every field is nullable
 * and defaults to null, so a key missing from the JSON leaves its field null rather than failing.
 */
package com.obvevel.commerce.api.model.einvoice

import com.google.gson.annotations.SerializedName

/** The buyer's e-invoice preference; isOptedForEInvoice stays null until the buyer answers. */
data class EInvoiceInfoData(
    @SerializedName("isOptedForEInvoice") var isOptedForEInvoice: Boolean? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("reminderDate") var reminderDate: String? = null,
    @SerializedName("frequency") var frequency: String? = null,
    @SerializedName("metaData") var metaData: MetaData? = null
) {
    /**
     * Texts supplied by the server: one for the info banner and one for each verification outcome
     * (success, pending and failed).
     */
    data class MetaData(
        @SerializedName("eInvoiceInfoMessage") var eInvoiceInfoMessage: String? = null,
        @SerializedName("verificationSuccessMessage") var verificationSuccessMessage: String? = null,
        @SerializedName("verificationPendingMessage") var verificationPendingMessage: String? = null,
        @SerializedName("verificationFailedMessage") var verificationFailedMessage: String? = null
    )
}
