/*
 * Submits invoice acceptance details to the repository, then passes the response and
 * acceptInvoiceResult to h.h; run returns whatever h.h returns.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.InvoiceAcceptDetails

class GetAcceptInvoice(
    private val viewModel: OrderViewModel2,
    private val details: InvoiceAcceptDetails,
) {
    suspend fun run() =
        h.h(viewModel.repository.getAcceptInvoice(details), viewModel.acceptInvoiceResult)
}
