/*
 * Completes a 3DS payment step once the payment hash is ready. It puts the hash into the payment
 * parameters, builds the card post data, appends 3DS flow fields including the request's version,
 * and posts the result through ApiClient. The nested callback parses the reply: it either fills an
 * AuthResponse from the postToBank object and hands it to the view model, or logs a timed event
 * and ends with an error code and message. Every outcome is delivered by casting the listener to
 * ThreeDsViewModel, so the listener passed in must be one, and paymentParams must be a
 * PaymentParams.
 */
package com.payu.threeDS2.network

import com.payu.paymentparamhelper.HashType
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PostData
import com.payu.paymentparamhelper.PostDataBuilder
import com.payu.threeDS2.config.MerchantConfig
import com.payu.threeDS2.interfaces.listeners.ApiResponseListener
import com.payu.threeDS2.utils.EventLogger
import com.payu.threedsbase.data.apiResponse.AuthResponse
import com.payu.threedsbase.interfaces.listeners.HashGeneratedListener
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener
import com.payu.threedsui.viewmodel.ThreeDsViewModel
import io.ktor.http.u
import org.json.JSONObject

class HashCallbackHandler(
    private val transactionListener: PaymentResultListener,
    private val transactionContext: VersionedRequest,
    private val paymentParams: Any
) : HashGeneratedListener {

    override fun onHashGenerated(hashMap: HashMap<String, String>) {
        val hashValue = hashMap[HashType.PaymentHash.hashName]
        // A missing or empty payment hash stops here with code 105, before any request is built.
        if (hashValue.isNullOrEmpty()) {
            (transactionListener as ThreeDsViewModel).finishWithError(105, "Hash cannot be null")
            return
        }

        (paymentParams as PaymentParams).apply {
            // Mutates the caller's PaymentParams object so that PostDataBuilder sees the hash.
            hash = hashValue
        }

        val postData = PostDataBuilder(paymentParams, "CC").paymentPostParams as PostData

        // The check is case-insensitive; on error, the builder's own code and result become the
        // failure reported to the listener.
        if (postData.status.equals("ERROR", true)) {
            (transactionListener as ThreeDsViewModel).finishWithError(
                postData.code,
                postData.result
            )
            return
        }

        val httpRequest = HttpRequestData().apply {
            url = "https://gateway.example/_payment"
            val baseBody = postData.result.toString()
            // The builder's encoded result string becomes the form body. The extra fields add the
            // flow marker, auth_only set to the request's version, and the term URL.
            body = baseBody + "&txn_s2s_flow=4&auth_only=${transactionContext.version}&termUrl=https://acs.example/termUrl/DecoupledResponse"
        }

        val apiClient = ApiClient()
        apiClient.sendRequest(
            u.d,
            httpRequest,
            ThreeDsApiCallback(transactionContext, transactionListener)
        )
    }

    /**
     * Turns the payment API reply into a final result on the view model; every branch below ends
     * the flow with exactly one finish or handleResponse call.
     */
    private class ThreeDsApiCallback(
        private val transactionContext: VersionedRequest,
        private val transactionListener: PaymentResultListener
    ) : ApiResponseListener {

        /**
         * Transport or API errors are logged with their timing, then forwarded unchanged as code
         * and message.
         */
        override fun onError(code: Int, message: String, responseTime: Long) {
            EventLogger.logTimedEvent(
                transactionContext.config.activity,
                "_Payment API",
                "Error $message",
                responseTime
            )
            (transactionListener as ThreeDsViewModel).finishWithError(code, message)
        }

        override fun onSuccess(response: Any, responseTime: Long) {
            val json = JSONObject(response.toString()).optJSONObject("result")
            val transactionDetails = json?.optJSONObject("postToBank")

            // Without result.postToBank the reply is treated as an error, and the top-level error
            // field picks the branch; optString gives an empty string when that field is absent,
            // which leads to the metaData branch.
            if (transactionDetails == null) {
                val errorCode = JSONObject(response.toString()).optString("error")
                if (errorCode.isNotEmpty()) {
                    EventLogger.logTimedEvent(
                        transactionContext.config.activity,
                        "_Payment API",
                        "Error Please check hash",
                        responseTime
                    )

                    // This one code maps to 108 with a hash message; any other code reports the
                    // top-level message with code 1.
                    if (errorCode == "EX087") {
                        (transactionListener as ThreeDsViewModel).finishWithError(
                            108,
                            "Please check hash"
                        )
                    } else {
                        EventLogger.logTimedEvent(
                            transactionContext.config.activity,
                            "_Payment API",
                            "Error ${
                                JSONObject(response.toString()).optString("message")
                            }",
                            responseTime
                        )
                        val errorMessage =
                            JSONObject(response.toString()).optString("message")
                        (transactionListener as ThreeDsViewModel).finishWithError(
                            1,
                            errorMessage
                        )
                    }
                } else {
                    // With no error code, a metaData message is preferred; failing that, a generic
                    // retry message is reported with code 1.
                    val metaData = JSONObject(response.toString()).optJSONObject("metaData")

                    if (metaData != null) {
                        EventLogger.logTimedEvent(
                            transactionContext.config.activity,
                            "_Payment API",
                            "Error ${metaData.optString("message")}",
                            responseTime
                        )
                        val errorMessage = metaData.optString("message")
                        (transactionListener as ThreeDsViewModel).finishWithError(
                            1,
                            errorMessage
                        )
                    } else {
                        EventLogger.logTimedEvent(
                            transactionContext.config.activity,
                            "_Payment API",
                            "Error Something went wrong, please try again",
                            responseTime
                        )
                        (transactionListener as ThreeDsViewModel).finishWithError(
                            1,
                            "Something went wrong, please try again"
                        )
                    }
                }
            } else {
                // Stores the reference id on MerchantConfig before the result is handed on.
                MerchantConfig.referenceId = transactionDetails.optString("referenceId")

                val authResult = AuthResponse()

                transactionDetails.optString("cavv")
                transactionDetails.optString("eci")
                transactionDetails.optString("threeDSTransID")
                // AuthResponse receives the trans status, server trans id, ACS signed content, ACS
                // reference number and ACS trans id; absent keys give empty strings.
                authResult.transStatus = transactionDetails.optString("threeDSTransStatus")
                transactionDetails.optString("threeDSVersion")
                transactionDetails.optString("threeDSTransStatusReason")
                authResult.serverTransId = transactionDetails.optString("threeDSServerTransID")
                authResult.acsSignedContent = transactionDetails.optString("acsSignedContent")
                authResult.acsReferenceNumber = transactionDetails.optString("acsReferenceNumber")
                authResult.acsTransId = transactionDetails.optString("acsTransID")

                (transactionListener as ThreeDsViewModel).handleResponse(authResult)
            }
        }
    }
}
