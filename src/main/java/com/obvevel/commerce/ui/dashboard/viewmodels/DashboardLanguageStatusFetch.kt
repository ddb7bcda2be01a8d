/*
 * Fetches multi-language status on the caller's coroutine context, without switching dispatcher,
 * and posts it to the view model.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class DashboardLanguageStatusFetch(private val viewModel: DashboardViewModel) {
    suspend fun run() {
        val response = viewModel.dashboardRepo.getMultiLanguageStatus()
        viewModel.multiLanguageResponse.postValue(response)
    }
}
