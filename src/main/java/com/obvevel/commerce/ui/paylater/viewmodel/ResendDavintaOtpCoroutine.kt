/*
 * Asks the repository to resend a Davinta OTP for a request id on the IO dispatcher, toggling
 * loading around the call and setting Resource(data) on davintaOtpResult.
 */
package com.obvevel.commerce.ui.paylater.viewmodel

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resendDavintaOtpRequest(viewModel: PayLaterRepaymentViewModel, requestId: String) {

    viewModel.loading.value = true
    val data =
        withContext(Dispatchers.IO) {
            viewModel.repository.resendDavinta(requestId)
        }
    viewModel.loading.value = false
    viewModel.davintaOtpResult.value = Resource(data)
}
