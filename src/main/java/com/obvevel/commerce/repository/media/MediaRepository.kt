/*
 * Turns media calls on SmeApiService into ApiResponse values. Each method makes one service call
 * inside try and hands any Exception to APIResponseHelper.from, so callers get a failure value
 * instead of a thrown error.
 */
package com.obvevel.commerce.repository.media

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalog.viewmodel.ImageZoomableResponse
import okhttp3.MultipartBody

class MediaRepository(
    private val apiService: SmeApiService,
) {
    suspend fun uploadMediaFile(part: MultipartBody.Part): ApiResponse<FileUploadResponse> =
        try {
            // The upload services return the bare result, so it is wrapped in an ApiResponse here.
            // getZoomableImage differs because its service call already yields an ApiResponse.
            ApiResponse(apiService.uploadMediaFile(part))
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }

    suspend fun uploadCatalogMediaFile(part: MultipartBody.Part): ApiResponse<CatalogImageResponse> =
        try {
            ApiResponse(apiService.uploadCatalog(part))
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }

    suspend fun getZoomableImage(mediaFileId: String): ApiResponse<List<ImageZoomableResponse>> =
        try {
            apiService.getImageDimensionsForCatalog(mediaFileId)
        } catch (throwable: Exception) {
            APIResponseHelper.from(throwable)
        }
}
