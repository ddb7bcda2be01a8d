/*
 * Loads the terms and conditions and posts them to tnc, the same object as tncResult.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

suspend fun NewOnboardingViewModel.getTnCDetailsContinuation() {
    val result = onboardingRepository.getTnc()
    tnc.postValue(result)
}
