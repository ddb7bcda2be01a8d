/*
 * Loads the multi-language status and posts it to multiLanguage, the same object as
 * multiLanguageResult.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

suspend fun NewOnboardingViewModel.getMultiLanguageStatusContinuation() {
    val result = onboardingRepository.getMultiLanguageStatus()
    multiLanguage.postValue(result)
}
