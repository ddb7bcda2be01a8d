/*
 * Requests intracity invoices for a bulk request through the repository on the caller's
 * dispatcher, with no withContext switch, then hands the response and the invoice response state
 * to h.h.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BulkInvoiceRequest

class GenerateInvoiceIntracityCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val request: BulkInvoiceRequest
) {
    suspend fun execute() {
        val apiResponse = viewModel.repository.generateInvoiceIntracity(request)
        h.h(apiResponse, viewModel.mutableInvoiceResponse)
    }
}
