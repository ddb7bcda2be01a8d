/*
 * Wraps SmeApiService calls for media upload, catalog upload, product serviceability, image
 * deletion, image details and API error reporting. Every method catches exceptions from the
 * service and returns a fallback value instead of throwing. Most fallbacks are ApiResponse errors
 * built by APIResponseHelper.from. Serviceability checks both pincodes first and calls the service
 * only when both pass.
 */
package com.obvevel.commerce.repository

import com.microsoft.appcenter.crashes.Crashes
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO
import com.obvevel.commerce.utils.OrderUtils
import okhttp3.MultipartBody
import timber.log.Timber

class CommonRepository constructor(private val apiService: SmeApiService) {
    /**
     * Any exception yields a default-constructed FileUploadResponse rather than an error
     * ApiResponse, so callers can only tell failure from that object's contents.
     */
    suspend fun uploadFileAsync(part: MultipartBody.Part): FileUploadResponse = try {
        apiService.uploadMediaFile(part)
    } catch (exception: Exception) {
        FileUploadResponse()
    }

    suspend fun uploadCatalogFileAsync(part: MultipartBody.Part): ApiResponse<CatalogImageResponse> {
        return try {
            // The raw catalog result is wrapped in ApiResponse here, because this service call
            // does not return one itself.
            val response = apiService.uploadCatalog(part)
            ApiResponse(response)
        } catch (exception: Exception) {
            APIResponseHelper.from(exception)
        }

    }

    suspend fun getProductServiceability(
        sId: String,
        deliveryPin: String,
        pickupPin: String,
        productId: String,
        storeId: String,
        catalogId: String,
        variantId: String?
    ): ApiResponse<Serviceability> {
        // Both pins must pass isValidPincode. If either fails, for example a valid delivery pin
        // with an invalid pickup pin, the service is never called.
        return if (OrderUtils.isValidPincode(deliveryPin) && OrderUtils.isValidPincode(pickupPin)) {
            try {
                val serviceability = apiService.getPdpServiceability(
                    sId, deliveryPin, pickupPin, productId,
                    storeId, catalogId, variantId
                )
                ApiResponse(serviceability)
            } catch (e: Exception) {
                APIResponseHelper.from(e)
            }
        } else {
            // Invalid pincodes: report to AppCenter and answer with a non-serviceable result
            val serviceability = Serviceability(false, false, false)
            val throwable = Exception("Invalid Pin")
            val properties = hashMapOf("delivery" to deliveryPin, "pickup" to pickupPin)
            // storeId is recorded under the key "category" and catalogId under "catalog",
            // alongside both pins.
            properties["category"] = storeId
            properties["catalog"] = catalogId
            Crashes.trackError(throwable, properties, null)
            ApiResponse(serviceability)
        }
    }

    suspend fun deleteImageFile(fileName: String): ApiResponse<String> {
        return try {
            // The first argument is always the fixed "prod" value; the service result is returned
            // as-is.
            apiService.deleteMediaFile("prod", fileName)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun reportError(errorRequest: ApiErrorRequest) {
        try {
            apiService.captureApiError(errorRequest)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    suspend fun getImageDetails(imageId: String): ApiResponse<List<ImageDetailsDTO>> {
        return try {
            apiService.getImageDimensions(imageId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
