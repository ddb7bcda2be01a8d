/*
 * Fetches the best-offer list for one offer ID and language code from SmeApiService; any Exception
 * thrown by the call is caught and converted by APIResponseHelper.from into an ApiResponse, so
 * callers always get a result back.
 */
package com.obvevel.commerce.ui.bestoffer.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bestoffer.BestOffer

class BestOfferRepository(
    private val apiService: SmeApiService
) {
    suspend fun getBestOfferDetails(
        offerId: String,
        langCode: String
    ): ApiResponse<List<BestOffer>> {
        return try {
            apiService.getBestOfferDetails(
                offerId,
                langCode
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
