/*
 * Requests a delete-account OTP for otpTarget on the IO dispatcher, then wraps the reply in a
 * Resource and posts it to the view model's otpResponse.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OtpDeleteAccountCoroutine(
    private val viewModel: SMEProfileViewModel,
    private val otpTarget: String
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.smeRepository.requestOtpDeleteAccount(otpTarget)
        }
        viewModel.otpResponse.value = Resource(response)
    }


}
