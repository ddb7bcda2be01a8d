/*
 * Uploads the prepared multipart part through the media repository, then passes the response with
 * the current value of uploadCompanyImageLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import okhttp3.MultipartBody

class UploadCompanyImage(
    private val viewModel: SMEProfileViewModel,
    private val requestBody: MultipartBody.Part
) {
    suspend operator fun invoke() {
        // Uses the same uploadMediaFile call as UploadLogo; only the target LiveData differs.
        val response = viewModel.mediaRepository.uploadMediaFile(requestBody)
        h.h(response, viewModel.uploadCompanyImageLazy.value)
    }
}
