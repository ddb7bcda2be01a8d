/*
 * Verifies an OTP off the caller's thread, setting loading3 around the call and publishing the
 * wrapped response to verifyOtpResult.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateOtp(
    private val viewModel: NewOnboardingViewModel,
    private val requestBody: RequestOtpBody
) {
    suspend fun execute() {
        viewModel.loading3.value = true
        // withContext resumes on the caller's context, so the writes below run where execute was
        // called.
        val apiResponse = withContext(Dispatchers.IO) {
            viewModel.onboardingRepository.verifyOTP(requestBody)
        }
        viewModel.loading3.value = false
        viewModel.verifyOtpResult.value = Resource(apiResponse)
    }
}
