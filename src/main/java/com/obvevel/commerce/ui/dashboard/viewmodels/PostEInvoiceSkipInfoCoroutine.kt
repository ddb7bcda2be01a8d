/*
 * Sends the e-invoice skip details to dashboardDataRepo on the IO dispatcher and stores the reply
 * in eInvoiceSubmit.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostEInvoiceSkipInfoCoroutine(
    private val viewModel: DashboardViewModel,
    private val dateTime: String,
    private val errorDescription: String,
    private val skip: Boolean,
    private val isSuccess: Boolean
) {
    suspend fun run() {

        val data = withContext(Dispatchers.IO) {
            viewModel.dashboardDataRepo.postEInvoiceInfo(dateTime,
                errorDescription,
                skip,
                isSuccess
            )
        }
        // The value is set directly, not posted, so this runs on the caller's dispatcher once
        // withContext resumes.
        viewModel.eInvoiceSubmit.value = data
    }
}
