/*
 * Uploads the cheque file through the view model's SME profile repository, then passes the
 * response and the view model's live data to h.h.
 */
package com.obvevel.commerce.ui.onboarding.seller

import android.support.v4.media.session.h

import java.io.File

class UploadChequeCoroutine(
    private val viewModel: SellerOnboardingViewModel,
    private val file: File
) {

    suspend operator fun invoke() {
        val response = this.viewModel.smeProfileRepository.uploadCheque(this.file)
        h.h(response, this.viewModel.liveData)
    }
}
