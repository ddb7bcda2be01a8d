/*
 * Holds the server's reply to an invoice generation request: an optional data payload, status
 * fields and an optional document URL list.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class GenerateInvoiceResponse(
    val data: GenerateInvoiceResponseData?,
    val error: Any,
    val requestId: Any,
    val status: String? = null,
    val statusCode: Int,
    val code: String,
    // The purchase-order and proof-of-delivery documents of an intracity invoice.
    @SerializedName("poPodDocumentUrls") private val poPodDocumentUrls: List<Any?>? = null
) {
    /**
     * Exposes the private list for reading and returns null when the list is absent.
     */
    fun getPoPodDocumentUrls(): List<Any?>? = poPodDocumentUrls
}
