/*
 * Sends one commission consent to dashboardRepo and posts the reply to the shared genericResult.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.ui.dashboard.model.AdditionalCommissionConsent

class SendCommissionConsentCoroutine(
    private val viewModel: DashboardViewModel,
    private val agent: AdditionalCommissionConsent
) {
    suspend fun run() {
        val result = viewModel.dashboardRepo.sendAdditionalCommissionConsentStatus(agent)
        // postValue allows this to be set from any thread.
        viewModel.genericResult.postValue(result)
    }
}
