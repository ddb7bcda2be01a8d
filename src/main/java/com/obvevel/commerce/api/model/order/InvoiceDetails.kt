/*
 * Holds an order's invoice amounts, identifiers, attachment strings and purchase-order data as one
 * record, with Gson annotations naming the JSON keys. The buyer and e-invoice attachments and both
 * tax percentages are var, so callers can change them after the object is built.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * autoInvoiceNumberActive is the only parameter without a default, so Kotlin callers must pass it.
 * grandTotal is a String, while the other totals are Double.
 */
data class InvoiceDetails(

    val attachment: String? = null,

    val dueDate: String? = null,

    val invoiceAmount: Double? = null,

    val invoiceId: String? = null,

    val invoiceNumber: String? = null,

    val orderId: String? = null,

    val grandTotal: String? = null,

    val autoInvoiceNumberActive: Boolean,

    @SerializedName("value")
    val value: Double? = 0.0,

    @SerializedName("invoiceGrandTotal")
    val invoiceGrandTotal: Double? = 0.0,

    @SerializedName("poData")
    val poData: PoData? = null,

    @SerializedName("buyerInvoiceAttachment")
    var buyerInvoiceAttachment: String? = null,

    @SerializedName("orderTcsTaxPercentage")
    var orderTcsTaxPercentage: Double? = 0.0,

    @SerializedName("orderTdsTaxPercentage")
    var orderTdsTaxPercentage: Double? = 0.0,

    @SerializedName("eInvoiceAttachment")
    var eInvoiceAttachment: String? = null,

    )
