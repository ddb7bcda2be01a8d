/*
 * Applies a referral code through the dashboard view model's repository and publishes the
 * response.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class ApplyReferralCodeCoroutine(
    private val viewModel: DashboardViewModel,
    private val referralCode: String
) {
    suspend fun execute() {
        val response = viewModel.referralRepo.applyReferralCode(referralCode)
        // postValue can be called from any thread, and execute never changes dispatcher.
        viewModel.referralDetail.postValue(response)
    }
}
