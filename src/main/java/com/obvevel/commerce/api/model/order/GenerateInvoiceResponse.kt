package com.obvevel.commerce.api.model.order

/**
 * error and requestId are Any, so they accept whatever JSON shape Gson reads.
 */
data class GenerateInvoiceResponse(
    val data: GenerateInvoiceResponseData?,
    val error: Any,
    val requestId: Any,
    val status: String? = null,
    val statusCode: Int,
    val code: String
)
