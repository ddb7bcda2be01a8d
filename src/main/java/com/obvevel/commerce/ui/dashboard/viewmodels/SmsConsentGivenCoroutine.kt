/*
 * Records SMS consent through dashboardRepo on the helper's IO dispatcher, then posts the result
 * to smsConsent.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.withContext

class SmsConsentGivenCoroutine(
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        viewModel.smsConsent.postValue(
            withContext(viewModel.utilsHelper.ioDispatcher) {
                viewModel.dashboardRepo.setSmsConsentGiven()
            }
        )
    }
}
