/*
 * Loads e-invoice info on the IO dispatcher through the dashboard repository, then stores the
 * response in eInvoiceInfo when refreshing or in eInvoiceInfoUpdate otherwise.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardEInvoiceFetch(
    private val refresh: Boolean,
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            viewModel.dashboardDataRepo.getEInvoiceInfo()
        }
        if (refresh) {
            viewModel.eInvoiceInfo.value = response
        } else {
            viewModel.eInvoiceInfoUpdate.value = response
        }
    }
}
