/*
 * Requests the QR code for a check-in code on the IO dispatcher and assigns the response unchanged
 * to the view model's QR state.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeQrCodeFetch(
    private val viewModel: HomeViewModel,
    private val checkInCode: String
) {
    suspend fun run() {
        val qrCodeResponse = withContext(Dispatchers.IO) {
            viewModel.repository.getQrCodeForSoCheckIn(checkInCode)
        }
        viewModel.qrCodeState.value = qrCodeResponse
    }
}
