/*
 * Routes the seller slab discount calls through SmeApiService and turns each failure into a value.
 * Every suspend method generates a fresh random UUID string per call and passes it along with its
 * arguments. Each one also catches any Exception and converts it with APIResponseHelper.from, so
 * callers receive an ApiResponse instead of an exception. Paging is separate: pagesDataSources
 * hands this repository to a DataSourceFactory, whose sources use apiService directly.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerConsentRequest
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountInsight
import com.obvevel.commerce.base.model.Resource

class SellerSlabsRepository(
    val apiService: SmeApiService
) {

    /**
     * The factory's parameter names differ from the data source's. Traced through both, searchText
     * stays searchText, sellerId stays sellerId, consent becomes sortOrder and status becomes
     * offerStatus, while count receives the results.
     */
    fun pagesDataSources(
        count: MutableLiveData<Resource<Int>>,
        searchText: String?,
        sellerId: String?,
        consent: String?,
        status: String?
    ) = DataSourceFactory(this, searchText, sellerId, consent, status, count)

    suspend fun fetchSlabDiscountSchemeDetails(
        discountSchemeId: String,
        restaurantId: String
    ): ApiResponse<SellerDiscount> {
        return try {
            // The UUID goes last here, after the scheme id and restaurant id.
            apiService.getDiscountScheme(
                discountSchemeId,
                restaurantId,
                java.util.UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

    }

    suspend fun fetchSlabDiscountSummaryOrInsights(
        restaurantId: String,
        requestFromDate: String?,
        requestTillDate: String?
    ): ApiResponse<SellerDiscountInsight> {
        return try {
            // Either date may be null and is handed to the service unchanged.
            apiService.getDiscountInsights(
                restaurantId,
                requestFromDate,
                requestTillDate,
                java.util.UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updateDiscountConsent(
        sellerConsentRequest: SellerConsentRequest
    ): ApiResponse<Pair<String, String>> {
        return try {
            // Consent and opt-out send the same request type to different service calls, with the
            // UUID placed first.
            apiService.updateDiscountConsent(
                java.util.UUID.randomUUID().toString(),
                sellerConsentRequest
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
                java.util.UUID.randomUUID().toString(),
                sellerConsentRequest
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
