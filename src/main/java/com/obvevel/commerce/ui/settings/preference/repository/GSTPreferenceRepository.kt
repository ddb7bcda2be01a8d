/*
 * Wraps four SmeApiService calls so that any failure comes back as an ApiResponse rather than an
 * exception. Each suspend method awaits one endpoint, and any Exception it throws is turned into a
 * response through APIResponseHelper.from. The class keeps no state beyond the injected service.
 */
package com.obvevel.commerce.ui.settings.preference.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.onboarding.revamped.PreferenceResponse
import com.obvevel.commerce.appstate.Pref
import okhttp3.MultipartBody

class GSTPreferenceRepository(private val api: SmeApiService) {


    /**
     * The reference string goes unchanged to getKycByDocType.
     */
    suspend fun getKYCDetailsAsync(reference:String): ApiResponse<KYCResponse> {
        return try {
                    api.getKycByDocType(
                        reference
                    )

        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getPreferencesDetailsAsync(): ApiResponse<PreferenceResponse> {
        return try {
                // The organization id is read from Pref on every call, so a change in Pref takes
                // effect on the next fetch.
                api.getCustomerPreferences(
                    Pref.getOrgId()
                )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
    suspend fun updateInputTacCreditStatusAsync(isEnabled: Boolean): ApiResponse<PreferenceResponse> {
        return try {
            api.updateInputTaxCredit(isEnabled)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
    suspend fun uploadGSTFileAsync(partFile: MultipartBody.Part): ApiResponse<KYCResponse> {
        return try {
            // The document type is always "GST" for this upload.
            api.uploadGstKyc(partFile, "GST")
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
