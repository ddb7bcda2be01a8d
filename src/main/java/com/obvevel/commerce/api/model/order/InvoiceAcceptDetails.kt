/*
 * Pairs an invoice id with a state string.
 */
package com.obvevel.commerce.api.model.order

data class InvoiceAcceptDetails(
    val invoiceId: String,
    val state: String
)
