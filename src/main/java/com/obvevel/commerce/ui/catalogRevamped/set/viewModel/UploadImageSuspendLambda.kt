/*
 * Uploads an image as a multipart form part named "file", using the file's own name and the
 * image/png media type, and switches the progress controller to loading before the repository
 * call.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

// UploadImageSuspendLambda.kt (part of SetRevampViewModel)
internal suspend fun SetRevampViewModel.uploadImageFile(imageFile: File) {
    val requestFile: RequestBody = imageFile.asRequestBody("image/png".toMediaType())
    val videoBody = MultipartBody.Part.createFormData("file", imageFile.name, requestFile)
    progressController?.setLoading(true)
    val response = imageRepository.uploadCatalogFileAsync(videoBody)
    android.support.v4.media.session.h.h(response, catalogMutableLiveData)
}
