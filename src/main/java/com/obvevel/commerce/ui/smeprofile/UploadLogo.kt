/*
 * Uploads a multipart logo part through the media repository and passes the response with the
 * current value of uploadLogoLazy to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h
import okhttp3.MultipartBody

class UploadLogo(
    private val viewModel: SMEProfileViewModel,
    private val requestBody: MultipartBody.Part
) {
    suspend operator fun invoke() {
        val response = viewModel.mediaRepository.uploadMediaFile(requestBody)
        h.h(response, viewModel.uploadLogoLazy.value)
    }
}
