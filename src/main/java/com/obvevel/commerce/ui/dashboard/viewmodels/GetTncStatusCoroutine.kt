/*
 * Fetches the terms status from dashboardRepo and posts the result to tncResponse.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class GetTncStatusCoroutine(
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        val result = viewModel.dashboardRepo.getTnc()

        viewModel.tncResponse.postValue(result)
    }
}
