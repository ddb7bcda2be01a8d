/*
 * Turns each payment-related call on SmeApiService into an ApiResponse, so callers get a result
 * value instead of a thrown exception. Every method has the same shape: it calls the service
 * inside try, and on any Exception it hands the error to APIResponseHelper.from to build the
 * response. The only state is the injected apiService, plus Pref read by initiateFiPayments, so
 * the methods impose no call order of their own. Some service calls already return an ApiResponse,
 * which is passed through; others return a bare value, which is wrapped here.
 */
package com.obvevel.commerce.ui.payment.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.olm.cart.PayUVerifyTransaction
import com.obvevel.commerce.api.model.order.CODResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.payment.paymentdetails.GenerateHashRequest
import com.obvevel.commerce.api.model.payment.paymentdetails.GenerateHashResponse
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.api.model.purchaseorder.createorder.CreateOrder
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.cart.model.AdvancePayRequest
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import com.obvevel.commerce.ui.cart.model.UpdatePaymentRequest

/**
 * Holds only the service reference and caches nothing, so every call goes to the service again.
 */
class PaymentRepository(private val apiService: SmeApiService) {

    suspend fun getPaymentMode(id: String): ApiResponse<List<PaymentModes>> {
        return try {
            // The service returns a plain list here, so it is wrapped in ApiResponse. Compare
            // getPaymentModeDetails, whose service call already yields an ApiResponse of the same
            // type.
            ApiResponse(apiService.getPaymentModes(id))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getPaymentModeDetails(id: String): ApiResponse<List<PaymentModes>> {
        return try {
            apiService.getCheckoutPaymentModes(id)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getPaymentRequestDetails(
        orderId: String,
        poId: String
    ): ApiResponse<RequestForPaymentResponse> {
        return try {
            apiService.getPgPaymentRequest(orderId, poId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun generatePaymentHash(
        request: GenerateHashRequest,
        xIdempotencyKey: String,
        xSolvBillAccountCode: String
    ): ApiResponse<GenerateHashResponse> {
        return try {
            apiService.generatePgHash(request, xIdempotencyKey, xSolvBillAccountCode)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getOrder(orderId: String): ApiResponse<CreateOrder> {
        return try {
            apiService.getCreatedOrder(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun sendPaymentModeBuyNow(
        orderId: String,
        modeAction: String,
    ): ApiResponse<PoData> {
        return try {
            // As in getPaymentMode, the raw PoData from the service is wrapped here rather than
            // passed through.
            ApiResponse(apiService.updatePoPaymentModeQuery(orderId, modeAction))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun updatePaymentMode(
        poId: String,
        paymentModeRequest: UpdatePaymentRequest
    ): ApiResponse<List<PoData>> {
        return try {
            // The poId names the target while the request body carries the chosen mode. The result
            // is whatever list of PoData the service returns.
            apiService.putPaymentModeAdvance(poId, paymentModeRequest)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getAdvancePaymentRequestDetails(
        request: AdvancePayRequest,
        xIdemPotency: String?,
        scan: String?,
        scope: String?,
        retry:Boolean
    ): ApiResponse<RequestForPaymentResponse> {
        return try {
            // Arguments must stay in the service's order. The nullable idempotency key, scan and
            // scope are forwarded unchanged, and the fixed literal fills the slot before retry, so
            // callers cannot choose that value.
            apiService.makeAdvancePayment(
                request,
                xIdemPotency,
                scan,
                scope,
                "PAYU_BIZ",
                retry
            )
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getCOD(poId: String): ApiResponse<CODResponse> {
        return try {
            // Only the poId is sent, and the returned CODResponse is wrapped rather than passed
            // through.
            ApiResponse(apiService.updatePaymentModeCod(poId))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun moveToCartDraft(orderId: String): ApiResponse<Any> {
        return try {
            // The payload type is Any, so callers get no typed body from a successful response.
            apiService.moveCheckoutToCart(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun verifyPayment(orderId: String): ApiResponse<PayUVerifyTransaction> {
        return try {
            apiService.verifyPaymentStatus(orderId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun initiateFiPayments(
        orderId: String,
        request: InitiatePaymentRequest
    ): ApiResponse<Map<String, Any>> {
        return try {
            // Pref.getUserAgent() is read on every call, so the value sent is whatever is stored
            // at that moment.
            apiService.initiatePayLaterPayment(orderId, request,Pref.getUserAgent())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
