/*
 * Verifies a delete-account OTP. The nested request calls the repository on the IO dispatcher, and
 * validate then wraps the reply in a Resource and assigns it to otpVerifyResult.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateOtpDeleteAccount(
    private val viewModel: SMEProfileViewModel,
    private val body: RequestOtpBody
) {

   suspend fun validate() {
        val response = withContext(Dispatchers.IO) {
            SendOtpRequest(viewModel, body).send()
        }
        // This runs after withContext returns, so it is on the caller's dispatcher, not IO. An
        // exception from the repository skips it.
        viewModel.otpVerifyResult.value = Resource(response)
    }

    class SendOtpRequest(
        private val viewModel: SMEProfileViewModel,
        private val body: RequestOtpBody
    ) {
        suspend fun send(): ApiResponse<VerifyOTPData> {
            return viewModel.smeRepository.verifyOTPDeleteAccount(body)
        }
    }
}
