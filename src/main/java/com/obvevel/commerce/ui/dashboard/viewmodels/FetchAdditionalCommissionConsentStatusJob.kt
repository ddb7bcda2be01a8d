/*
 * Fetches the additional commission consent status from dashboardRepo and posts it into the view
 * model's dashboardItems.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class FetchAdditionalCommissionConsentStatusJob(private val viewModel: DashboardViewModel) {
    suspend fun run() {
        val data = viewModel.dashboardRepo.getAdditionalCommissionConsentStatus()
        viewModel.dashboardItems.postValue(data)
    }
}
