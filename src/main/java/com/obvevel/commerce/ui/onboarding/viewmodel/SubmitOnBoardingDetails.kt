/*
 * Submits onboarding details through the repository, then passes the result with the view model's
 * genericResultData to h.h.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

class SubmitOnBoardingDetails(
    private val viewModel: NewOnboardingViewModel
) {
    suspend fun execute() {
        val result = viewModel.onboardingRepository.submitOnBoardingDetails()
        android.support.v4.media.session.h.h(result, viewModel.genericResultData)
    }
}
