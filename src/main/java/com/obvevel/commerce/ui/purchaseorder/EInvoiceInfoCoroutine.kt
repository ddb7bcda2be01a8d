/*
 * Fetches e-invoice info on the IO dispatcher and assigns it to the e-invoice result, without
 * touching the loading state.
 */
package com.obvevel.commerce.ui.purchaseorder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EInvoiceInfoCoroutine(
    private val viewModel: PurchaseOrderViewModel
) {
    suspend operator fun invoke() {
        viewModel._eInvoiceResult.value = withContext(Dispatchers.IO) {
            viewModel.purchaseOrderRepo.getEInvoiceInfo()
        }
    }

}
