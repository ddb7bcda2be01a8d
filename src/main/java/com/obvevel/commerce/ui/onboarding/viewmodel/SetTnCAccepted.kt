/*
 * Records terms acceptance through the view model's onboarding repository when execute runs.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

class SetTnCAccepted(
    private val viewModel: NewOnboardingViewModel
) {
    suspend fun execute() {
        viewModel.onboardingRepository.setTncAccepted()
    }
}
