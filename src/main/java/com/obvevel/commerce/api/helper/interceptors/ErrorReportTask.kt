/*
 * Builds and sends one error report for a failed response, running on the background executor that
 * ApiErrorInterceptor creates. It combines the request id, URL, request body text, captured
 * response text, duration and status code, plus the x-amzn-requestid response header when present.
 * The report is sent asynchronously through the interceptor's cached service and logged by its
 * shared callback.
 */
package com.obvevel.commerce.api.helper.interceptors

import com.google.gson.JsonObject
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class ErrorReportTask(
    @JvmField val response: Response,
    @JvmField val interceptor: ApiErrorInterceptor,
    @JvmField val request: Request,
    @JvmField val responseBody: Ref.ObjectRef<String?>,
    @JvmField val durationMs: Long,
    @JvmField val token: String
) : Runnable {
    override fun run() {
        val additionalHeaders = JsonObject()
        val amznRequestId = response.header("x-amzn-requestid")
        if (amznRequestId != null) {
            additionalHeaders.addProperty("x-amzn-requestid", amznRequestId)
        }

        // The request body is serialized here on the background thread rather than in intercept.
        val bodyString: String? = interceptor.bodyToString(request)
        val apiErrorRequest = ApiErrorRequest(
            request.header("request-id") ?: "",
            request.url.toString(), bodyString,
            responseBody.element, durationMs, response.code,
            additionalHeaders
        )
        Timber.d(apiErrorRequest.toString())

        interceptor.getApiService().captureApiErrorWithAuth("Bearer $token", apiErrorRequest)
            .enqueue(interceptor.callback)
    }

}
