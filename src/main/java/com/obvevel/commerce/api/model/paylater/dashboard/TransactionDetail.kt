/*
 * Describes one pay-later entry, the element type of both dashboard lists, with amounts, dates,
 * identifiers, seller and status each mapped to a JSON key by SerializedName.
 */
package com.obvevel.commerce.api.model.paylater.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Dates and status stay plain strings that default to empty; rejectionReason is the only nullable
 * field and defaults to null.
 */
data class TransactionDetail (
    @SerializedName("amount") var amount : Double = 0.0,
    @SerializedName("amountDue") var amountDue : Double = 0.0,
    @SerializedName("dueDate") var dueDate : String = "",
    @SerializedName("interest") var interest : Double = 0.0,
    @SerializedName("interestAmount") var interestAmount : Double = 0.0,
    @SerializedName("invoiceId") var invoiceId : String = "",
    @SerializedName("orderId") var orderId : String = "",
    @SerializedName("rejectedDate") var rejectedDate : String = "",
    @SerializedName("rejectionReason") var rejectionReason : String? = null,
    @SerializedName("requestDate") var requestDate : String = "",
    @SerializedName("sellerName") var sellerName : String = "",
    @SerializedName("status") var status : String = ""
)
