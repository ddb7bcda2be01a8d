/*
 * Wraps one image file as a multipart form part and uploads it through the image repository, then
 * passes the result with the catalog live data to h.h.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import android.support.v4.media.session.h
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

suspend fun SetRevampViewModel.UploadSetVariantImageContinuation(file: File) {
    // The media type is always image/png, whatever the file's real format.
    val imageBody = file.asRequestBody("image/png".toMediaTypeOrNull())
    // The form field is named file, and the part carries the file's own name.
    val part = MultipartBody.Part.createFormData("file", file.name, imageBody)
    h.h(imageRepository.uploadCatalogFileAsync(part), catalogMutableLiveData)
}
