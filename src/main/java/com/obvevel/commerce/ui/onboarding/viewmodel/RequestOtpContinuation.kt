/*
 * Requests an OTP on the IO dispatcher while raising the loading flag that fits the request kind.
 * Afterwards it clears both flags and publishes the wrapped result to otpRequest.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

import com.obvevel.commerce.base.model.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewOnboardingViewModel.requestOtpContinuation(isResend: Boolean, phoneNumber: String) {
    // A resend raises only isResendLoading, and a first request raises only loading3.
    if (isResend)
        isResendLoading.value = true
    else
        loading3.value = true
    // The flags are set with .value, which needs the main thread, and withContext returns to the
    // caller's main dispatcher after the IO call.
    val result = withContext(Dispatchers.IO) {
        onboardingRepository.requestOtp(phoneNumber)
    }
    // Both flags are cleared whichever one was set, so a flag left on by an earlier call is reset
    // too.
    loading3.value = false
    isResendLoading.value = false
    otpRequest.value = Resource(result)
}
