/*
 * Uploads the cheque file through the view model's repository and passes the response with the
 * current value of uploadChequeLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import java.io.File

class UploadCheque(
    private val viewModel: SMEProfileViewModel,
    private val chequeFile: File
) {
    suspend operator fun invoke() {
        val response = viewModel.smeRepository.uploadCheque(chequeFile)
        h.h(response, viewModel.uploadChequeLazy.value)
    }
}
