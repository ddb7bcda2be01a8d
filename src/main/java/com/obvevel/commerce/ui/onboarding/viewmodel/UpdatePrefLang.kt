/*
 * Sends the language update request through the repository and posts its returned value to the
 * view model's languages.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

import com.obvevel.commerce.api.model.config.UpdateLangReq

class UpdatePrefLang(private val viewModel: NewOnboardingViewModel, private val request: UpdateLangReq) {
    suspend fun execute() {
        val result = viewModel.onboardingRepository.updatePrefLang(request)
        // postValue hands the value over asynchronously, so this call works from any coroutine
        // context.
        viewModel.languages.postValue(result)
    }
}
