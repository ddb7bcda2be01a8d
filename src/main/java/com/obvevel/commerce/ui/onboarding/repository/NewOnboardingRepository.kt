/*
 * Wraps the onboarding calls of SmeApiService so that callers get an ApiResponse instead of a
 * thrown exception. Every method except setTncAccepted runs its call inside try and turns any
 * caught Exception into a response through APIResponseHelper.from. Some calls also pass a newly
 * generated random UUID string with the request. Accepting the terms returns a plain Boolean and
 * retries with growing delays, and the KYC upload builds multipart parts from local files before
 * calling the service. The methods share no state beyond the injected service, so they can be
 * called in any order.
 */
package com.obvevel.commerce.ui.onboarding.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.LanguageData
import com.obvevel.commerce.api.model.config.UpdateLangReq
import com.obvevel.commerce.api.model.device.DeviceData
import com.obvevel.commerce.api.model.multiLanguage.MultiLanguageResponse
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.api.model.onboarding.profile.AdditionalKYCDocUploadResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OnBoardingStepStatus
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.api.model.terms.TncResponse
import com.obvevel.commerce.utils.FileUtils
import java.io.File
import java.util.UUID
import kotlin.math.pow
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class NewOnboardingRepository(private val apiService: SmeApiService) {


    /**
     * A new random UUID string is generated on every call, so two calls never pass the same value.
     */
    suspend fun getMultiLanguageStatus(): ApiResponse<MultiLanguageResponse> {
        return try {
            apiService.getLanguages(UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getTnc(): ApiResponse<TncResponse> {
        return try {
            apiService.getTerms()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOnBoardingOrderStatus(): ApiResponse<OnBoardingStepStatus> {
        return try {
            apiService.getOnboardingStepStatus()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun requestOtp(phoneNumber: String): ApiResponse<ReadOTPData> {
        return try {
            val requestOtpBody = RequestOtpBody(phoneNumber)
            apiService.sendOtpWauth(requestOtpBody)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun verifyOTP(body: RequestOtpBody): ApiResponse<VerifyOTPData> {
        return try {
            apiService.verifyOtpWauth(body)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun sendDeviceData(deviceRequest: DeviceData): ApiResponse<DeviceData> {
        return try {
            // As with the language calls, each save sends its own freshly generated UUID string.
            apiService.saveDeviceDetails(deviceRequest, UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun fetchProfileDetails(): ApiResponse<SmeProfile> {
        return try {
            apiService.getSmeProfileData()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updatePrefLang(body: UpdateLangReq): ApiResponse<LanguageData> {
        return try {
            apiService.updateLanguage(body, UUID.randomUUID().toString())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Returns true only when the response status equals "Success". Any other status returns false
     * at once, without a retry. Only a thrown exception leads to another attempt. With three
     * attempts the waits are 1000, 2000 and 4000 ms, which is about 7 s of waiting before giving
     * up.
     */
    suspend fun setTncAccepted(): Boolean {
        var isSuccess = false
        val maxRetries = 3
        val initialDelay = 1000L

        for (attempt in 0 until maxRetries) {
            try {
                // An empty Any() instance is sent as the request body.
                val response = apiService.submitTac(Any())
                // The check is case-sensitive, so a status such as "success" counts as a failure.
                isSuccess = response.status == "Success"
                if (isSuccess) {
                    Timber.tag("NewOnboardingRepos").d("Successfully accepted TnC.")
                    return true
                } else {
                    Timber.tag("NewOnboardingRepos").e("Failed to accept TnC: ${response.errorMessage}")
                    return false
                }
            } catch (e: Exception) {
                Timber.tag("NewOnboardingRepos").e("Exception occurred while accepting TnC: ${e.message.toString()}")
            }

            // Exponential backoff: 1s, 2s, 4s
            val delayTime = initialDelay * 2.0.pow(attempt).toLong()
            Timber.tag("NewOnboardingRepos").i("Retrying in $delayTime ms... (Attempt ${attempt + 1} of $maxRetries)")
            // The wait also runs after the third failed attempt, so the final 4 s delay comes
            // before returning false.
            delay(delayTime)
        }

        Timber.tag("NewOnboardingRepos").e("Failed to accept TnC after $maxRetries attempts.")
        return false
    }

    suspend fun submitOnBoardingDetails(): ApiResponse<Any> {
        return try {
            apiService.submitOnboardingDetails()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Each file becomes one part under the shared "files" key and keeps its own file name. The
     * media type comes from FileUtils.getMimeType, and if that string cannot be parsed,
     * toMediaTypeOrNull gives null and the part has no content type. An empty list still makes the
     * upload call, with no file parts. Errors raised while building the parts are caught and
     * wrapped the same way as network errors.
     */
    suspend fun uploadAdditionalKYCDocs(
        docName: String, docType: String, msmeId: String,
        docSubType: String, list: ArrayList<File>,
    ): ApiResponse<AdditionalKYCDocUploadResponse> {
        return try {
            val imageParts = mutableListOf<MultipartBody.Part>()
            val key = "files"

            list.forEach { file ->
                val mimeType = FileUtils.getMimeType(file)
                val filePart =
                    MultipartBody.Part.createFormData(
                        key,
                        file.name,
                        file.asRequestBody(mimeType.toMediaTypeOrNull())
                    )
                imageParts.add(filePart)
            }
            apiService.uploadAdditionalKycDoc(
                docName,
                docType,
                msmeId,
                docSubType,
                ArrayList(imageParts)
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
