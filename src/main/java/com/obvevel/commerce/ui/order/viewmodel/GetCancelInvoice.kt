/*
 * Asks the repository to cancel an invoice by number with a reason, then hands the response and
 * objectResult to h.h.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h

class GetCancelInvoice(
    private val viewModel: OrderViewModel2,
    private val invoiceNumber: String,
    private val reason: String,
) {
    suspend fun run() = h.h(
        viewModel.repository.getCancelInvoice(invoiceNumber, reason),
        viewModel.objectResult
    )
}
