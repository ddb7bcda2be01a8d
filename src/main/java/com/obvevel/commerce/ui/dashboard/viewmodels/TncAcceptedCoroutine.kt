/*
 * Marks the terms as accepted by passing the fixed value 3 to dashboardRepo.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class TncAcceptedCoroutine(
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        viewModel.dashboardRepo.setTncAccepted(3)
    }
}
