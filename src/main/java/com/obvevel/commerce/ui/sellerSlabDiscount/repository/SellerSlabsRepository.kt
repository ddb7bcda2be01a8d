package com.obvevel.commerce.ui.sellerSlabDiscount.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerConsentRequest
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountInsight

/**
 * apiService is public because DataSourceFactory hands it straight to each paging source.
 */
class SellerSlabsRepository(
    val apiService: SmeApiService
) {

    suspend fun fetchSlabDiscountSchemeDetails(
        discountSchemeId: String,
        restaurantId: String
    ): ApiResponse<SellerDiscount> {
        // Each call sends a fresh random request id, so two calls never share one.
        return try {
            apiService.getDiscountScheme(
                restaurantId = restaurantId,
                discountId = discountSchemeId,
                requestId = java.util.UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            // Any Exception from the call becomes an ApiResponse, so callers handle failure
            // through the return value instead of a catch.
            APIResponseHelper.from(e)
        }

    }

    suspend fun fetchSlabDiscountSummaryOrInsights(
        restaurantId: String,
        requestFromDate: String?,
        requestTillDate: String?
    ): ApiResponse<SellerDiscountInsight> {
        return try {
            apiService.getDiscountInsights(
                restaurantId = restaurantId,
                fromDate = requestFromDate,
                tillDate = requestTillDate,
                requestId = java.util.UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateDiscountConsent(
        sellerConsentRequest: SellerConsentRequest
    ): ApiResponse<Pair<String, String>> {
        return try {
            apiService.updateDiscountConsent(
                requestId = java.util.UUID.randomUUID().toString(),
                sellerConsentRequest = sellerConsentRequest
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateDiscountOptOut(
        sellerConsentRequest: SellerConsentRequest
    ): ApiResponse<Pair<String, String>> {
        return try {
            apiService.optOutDiscount(
                requestId = java.util.UUID.randomUUID().toString(),
                sellerConsentRequest = sellerConsentRequest
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
