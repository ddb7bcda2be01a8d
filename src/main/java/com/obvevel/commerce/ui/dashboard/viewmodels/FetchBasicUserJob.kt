/*
 * Loads the revamped user from buyerOnboardingRepo and posts it to basicUserInfo.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class FetchBasicUserJob(private val viewModel: DashboardViewModel) {
    suspend fun run() {
        val user = viewModel.buyerOnboardingRepo.getRevampedUser()
        viewModel.basicUserInfo.postValue(user)
    }
}
