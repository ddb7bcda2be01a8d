/*
 * Wraps the file as a multipart part named file, turns on loading when a handler is set, and
 * passes the upload result with catalogState to h.h.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import android.support.v4.media.session.h
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun uploadImage(viewModel : SetViewModel,file : File) {
    val filename = file.name
    // Every upload is labelled image/png, whatever the file's real type.
    val mediaType = "image/png".toMediaType()
    val filePart = MultipartBody.Part.createFormData("file", filename, file.asRequestBody(mediaType))
    viewModel.loadingHandler?.setLoading(true)
    h.h(viewModel.imageRepository.uploadCatalogFileAsync(
         filePart), viewModel.catalogState)

}
