/*
 * Checks an invoice number against a service contract and stores the repository's answer on the
 * view model.
 */
package com.obvevel.commerce.ui.order.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInvoiceNumberJob(
    private val viewModel: OrderViewModel2,
    private val serviceContractName: String,
    private val billNo: String
) {
    suspend fun run() {
        // The repository call runs on the IO dispatcher, and the assignment happens after it
        // returns, back in the caller's context.
        viewModel.invoiceNumberResult.value = withContext(Dispatchers.IO) {
            viewModel.repository.checkInvoiceRequest(serviceContractName, billNo)
        }
    }
}
