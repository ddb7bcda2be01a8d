/*
 * Authorises a Davinta OTP: it raises loading, runs the repository call on the IO dispatcher, and
 * then, back in the caller's context, clears loading and sets Resource(data) on otpResult.
 */
package com.obvevel.commerce.ui.paylater.viewmodel

import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTPRequest
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun authoriseDavintaOTP(viewModel: PayLaterRepaymentViewModel, requestbody: DavintaOTPRequest) {
    viewModel.loading.value = true
    val data = withContext(Dispatchers.IO) { viewModel.repository.authRizeDavinta(requestbody) }
    with(viewModel){
        loading.value = false
    otpResult.value = Resource(data)}

}
