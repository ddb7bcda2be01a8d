/*
 * Wraps three SmeApiService calls for an OTP-confirmed pay-later transaction: authorising it,
 * resending the OTP and checking the order status. Each method returns the service's ApiResponse
 * as is. Any Exception thrown is turned into an ApiResponse by APIResponseHelper.from, so callers
 * branch on the response and never catch.
 */
package com.obvevel.commerce.ui.paylater.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTPRequest

class OtpTransactionRepository (

    private val apiService: SmeApiService
) {

    /**
     * The request is forwarded unchanged and nothing is checked here.
     */
    suspend fun authRizeDavinta(request : DavintaOTPRequest): ApiResponse<DavintaOTP> {
        return try {
            apiService.authorizeDavintaTransaction(request)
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
     * Only the transaction id is sent, so it must identify the transaction created by
     * authRizeDavinta.
     */
    suspend fun resendDavinta(transactionId: String): ApiResponse<DavintaOTP> {
        return try {
            apiService.resendDavintaOtp(transactionId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

}
