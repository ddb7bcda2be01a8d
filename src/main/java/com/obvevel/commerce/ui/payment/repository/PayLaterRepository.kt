/*
 * Fetches an order's pay-later status through the API service, and any Exception the call throws
 * comes back as an ApiResponse instead of propagating.
 */
package com.obvevel.commerce.ui.payment.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse

class PayLaterRepository(private val apiClient: SmeApiService) {

    suspend fun getFiOrderStatus(orderId: String): ApiResponse<String> = try {
        apiClient.getPayLaterStatus(orderId)

    } catch (exception: Exception) {
        APIResponseHelper.from(exception)
    }
}
