/*
 * Carries the result of an invoice upload: the invoice's identity, the order, buyer and seller it
 * links, its dates, state and totals.
 */
package com.obvevel.commerce.api.model.order

/**
 * Every field is non-null; dates and grand total stay strings, and value is the only Int.
 */
public data class UploadInvoiceResponse(
    public val attachment: String,
    public val buyerId: String,
    public val createdAt: String,
    public val dueDate: String,
    public val id: String,
    public val invoiceNumber: String,
    public val orderId: String,
    public val sellerId: String,
    public val state: String,
    public val grandTotal: String,
    public val updatedAt: String,
    public val value: Int,
    public val code: String,
)
