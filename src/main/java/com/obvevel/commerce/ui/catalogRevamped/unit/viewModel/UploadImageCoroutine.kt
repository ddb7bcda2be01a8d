/*
 * Uploads one multipart image part through mediaRepository in the caller's context, then passes
 * the result with imageUploadLiveData to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import android.support.v4.media.session.h
import okhttp3.MultipartBody

suspend fun CatalogueRevampViewModel.uploadImageCoroutine(imagePart: MultipartBody.Part) {
    val result = mediaRepository.uploadCatalogMediaFile(imagePart)
    h.h(result, imageUploadLiveData)
}
