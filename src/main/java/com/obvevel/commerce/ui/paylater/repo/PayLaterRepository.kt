/*
 * Wraps the SmeApiService calls for the pay-later flow: activating invoice financing with a
 * consent payload, checking an order's status, loading dashboard data and starting Rupifi
 * onboarding. Each method returns the service's ApiResponse directly and converts any thrown
 * Exception into an ApiResponse through APIResponseHelper.from, so callers handle failures as
 * responses. Only requestForRupifiActivation reads outside state, the ids stored in Pref, and the
 * methods need no set call order.
 */
package com.obvevel.commerce.ui.paylater.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.ActivatePayLoad
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.api.model.paylater.dashboard.PayLaterDashBoardData
import com.obvevel.commerce.appstate.Pref
import java.util.UUID

class PayLaterRepository(
    private val apiService: SmeApiService
) {
    /**
     * The consent payload is passed on unchanged, with no checks made here.
     */
    suspend fun getActivatePayLater(
        consent: ActivatePayLoad
    ): ApiResponse<ActivateResponse> {
        return try {
            apiService.activateInvoiceFinancing(consent)

        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getFiOrderStatus(
        orderId: String
    ): ApiResponse<String> {
        return try {
            apiService.getPayLaterStatus(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * This call takes no arguments, so whatever selects the dashboard data is not passed from
     * here.
     */
    suspend fun getPayLaterDetails(): ApiResponse<PayLaterDashBoardData> {
        return try {
            apiService.getPayLaterDashboard()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun requestForRupifiActivation(): ApiResponse<String> {
        return try {
            // Pref.getOrgId() and Pref.getSolvId() are read when the call is made. A new random UUID string
            // is created on each call, so a retry never sends the same third argument twice.
            apiService.initiateRupifiOnboarding(
                Pref.getOrgId(),
                Pref.getSolvId(),
                UUID.randomUUID().toString()
            )
        } catch (e: Exception) {
            // The Pref reads sit inside the same try as the service call, so an exception from
            // either one ends up here.
            APIResponseHelper.from(e)
        }
    }
}
