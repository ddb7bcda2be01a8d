/*
 * Wraps the app's onboarding network calls for buyers and sellers, covering user info, KYC
 * submission and document or video uploads, terms acceptance, organisation lookups and
 * auto-approval consent. Each method makes one call on either the main API service or the separate
 * video upload service. Any exception from that call is turned into an ApiResponse, so callers
 * check a result value instead of catching errors. The VideoUploadResponse returned by uploadVideo
 * is the type uploadVideoKyc takes, so a video KYC takes two calls in that order. File uploads are
 * first wrapped as multipart parts before the request is made.
 */
package com.obvevel.commerce.ui.onboarding.buyer

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.VideoUploadService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo
import com.obvevel.commerce.api.model.onboarding.revamped.Customer
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingAutoApproveStatus
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingAutoApproveStatusRequestParam
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.api.model.onboarding.revamped.SellerTnCRequest
import com.obvevel.commerce.api.model.onboarding.revamped.VideoUploadResponse
import com.obvevel.commerce.utils.FileUtils
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

/**
 * Keeps no state besides the two services; videoApi is used only by uploadVideo, and every other
 * method goes through api.
 */
class RevampedOnboardingRepository(
    private val api: SmeApiService, private val videoApi: VideoUploadService
) {

    suspend fun getRevampedUser(): ApiResponse<BasicUserInfo> {
        return try {
            api.getBasicUserInfo()
        } catch (e: Exception) {
            // APIResponseHelper.from converts the caught exception into an ApiResponse of the
            // expected type, and the same try/catch shape repeats in every method below.
            APIResponseHelper.from(e)
        }
    }

    suspend fun confirmKyc(kycDetail: KycDetail): ApiResponse<Customer> {
        return try {
            api.submitBuyerKyc(kycDetail)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun acceptSellerTnC(isAccepted: Boolean): ApiResponse<OrgCustomer> {
        return try {
            // Both true and false are sent, wrapped in a SellerTnCRequest.
            api.acceptSellerTnc(SellerTnCRequest(isAccepted))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getSeller(): ApiResponse<OrgCustomer> {
        return try {
            api.getOnboardingSeller()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun confirmSellerEntityKyc(kycDetail: KycDetail): ApiResponse<OrgCustomer> {
        return try {
            api.submitSellerKyc(kycDetail)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun uploadVideoKyc(videoUploadResponse: VideoUploadResponse): ApiResponse<OrgCustomer> {
        return try {
            api.submitKycVideo(videoUploadResponse)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun uploadVideo(file: File): ApiResponse<VideoUploadResponse> {
        // The part is built before the try block, so an exception while reading the MIME type or
        // building the body reaches the caller instead of becoming an ApiResponse. If the MIME
        // string does not parse, toMediaTypeOrNull gives null and the body carries no content
        // type.
        val mimeType = FileUtils.getMimeType(file)
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        // Sent under the form field "file", with the file's own name as the upload file name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return try {
            videoApi.uploadVideo(body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    }

    suspend fun getCustomerOrg(orgId: String): ApiResponse<OrgCustomer> {
        return try {
            api.getOrgCustomer(orgId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getDocumentList(customerId: String): ApiResponse<List<OnboardingDocument>> {
        return try {
            // Only customerId varies; the flag true and the value "COMMERCE" are fixed for every
            // call.
            api.getOnboardingDocuments(customerId, true, "COMMERCE")
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun uploadBuyerKyc(
        kycId: String, file: File, documentType: String, documentNumber: String
    ): ApiResponse<OrgCustomer> {
        val mimeType = FileUtils.getMimeType(file)
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return try {
            // The document type and number go as separate arguments next to the multipart file
            // part.
            api.uploadBuyerKycDocument(kycId, documentType, documentNumber, body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    }

    suspend fun uploadSellerEntityKyc(kycId: String, file: File): ApiResponse<OrgCustomer> {
        val mimeType = FileUtils.getMimeType(file)
        val requestFile: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        // Unlike the other uploads, this part uses the form field name "document".
        val body = MultipartBody.Part.createFormData("document", file.name, requestFile)
        return try {
            api.uploadSellerKycDocument(kycId, body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun submitAutoApprove(consentDescription: String, consentType: String): ApiResponse<OnboardingAutoApproveStatus> {
        val body = OnboardingAutoApproveStatusRequestParam(consentDescription, consentType)
        return try {
            // A new random UUID is made on every call, so repeating the call never sends the same
            // value twice.
            api.submitAutoApprove(UUID.randomUUID().toString(), body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }


}
