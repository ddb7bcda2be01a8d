/*
 * Tags each request with a request-id, times the call, and reports failures to the backend's error
 * capture endpoint on a background thread. A report goes out when the call throws or returns a 4xx
 * or 5xx status other than 401 and 403, but only if an access token is stored. The response body
 * is copied from its buffered source, so the response returned to the caller can still be read.
 * Reports are sent through a separately built, cached service whose client has no interceptors, so
 * reporting calls are not reported themselves.
 */
package com.obvevel.commerce.api.helper.interceptors

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.di.modules.NetworkModule
import com.obvevel.commerce.utils.PreferredIpDns
import kotlin.jvm.internal.Ref
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.Buffer
import okio.GzipSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ApiErrorInterceptor : Interceptor {
    private var apiService: SmeApiService? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptorChain = chain as RealInterceptorChain
        var request: Request = interceptorChain.request()

        // Guard against the calling function possibly having set this or calling it multiple times
        val headers: Headers.Builder = request.headers.newBuilder()
        // An id that is already present is kept, so a request passing through this interceptor
        // more than once keeps the same id. Only a missing or empty value gets a new random UUID.
        val existingRequestId = headers["request-id"]
        if (existingRequestId == null || existingRequestId.isEmpty()) {
            headers.add("request-id", UUID.randomUUID().toString())
        }
        request = request.newBuilder().headers(headers.build()).build();

        var beforeCallTs = Date()
        val response: Response

        try {
            response = interceptorChain.proceed(request)
        } catch (e: Exception) {
            val afterCallTs = Date()
            val durationMs = afterCallTs.time - beforeCallTs.time
            val token = Pref.getAccessToken()
            if (token.isNotEmpty()) {
                // Each report gets its own single-thread executor. shutdown accepts no further
                // tasks but lets the submitted one finish, after which the thread ends.
                val reportExecutor = Executors.newSingleThreadExecutor()
                reportExecutor.execute {
                    getApiService().captureApiErrorWithAuth("Bearer $token", ApiErrorRequest(request.header("request-id") ?: "",
                        request.url.toString(), bodyToString(request), e.toString(), durationMs, 0, JsonObject())).enqueue(callback)
                }
                reportExecutor.shutdown()
            }
            Timber.e(e)
            throw e
        }

        val afterCallTs = Date()
        val durationMs = afterCallTs.time - beforeCallTs.time

        val responseCode: Int = response.code

        // For example a 404 or 503 is reported, while a 401, 403 or 302 is not.
        if (responseCode != 403 && responseCode != 401
            && responseCode in 400..599
        ) {

            val token = Pref.getAccessToken()

            // If there is no token, then we probably aren't authenticated
            if (token.isNotEmpty()) {


                // A mutable holder is passed to ErrorReportTask. Its element is set before the
                // task is created and stays null when there is no body or the body length is 0.
                val responseBody = Ref.ObjectRef<String?>()
                val originalResponseBody = response.body

                if (originalResponseBody != null) {
                    val source = originalResponseBody.source()
                    // Requesting Long.MAX_VALUE bytes loads the whole body into the source's
                    // buffer. Reading only clones of that buffer leaves the original bytes
                    // unconsumed for the caller.
                    source.request(Long.MAX_VALUE)

// Buffer the entire body.
                    var buffer = source.buffer

                    var charset: Charset = StandardCharsets.UTF_8
                    val contentType: MediaType? = originalResponseBody.contentType()
                    if (contentType != null) {
                        // Falls back to UTF-8 when there is no content type or it names no
                        // charset.
                        charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    }
                    if ("gzip".equals(
                            response.header("Content-Encoding"),
                            ignoreCase = true
                        )
                    ) {
                        // The gzip stream is read from a clone, and the decompressed bytes go into
                        // a new buffer so the original buffer is left untouched.
                        val gzippedResponseBody = GzipSource(buffer.clone())
                        gzippedResponseBody.use {
                            buffer = Buffer()
                            buffer.writeAll(it)
                        }
                    }
                    // A length of -1 means unknown and still gets read; only an explicit 0 is
                    // skipped.
                    if (originalResponseBody.contentLength() != 0L) {
                        responseBody.element = buffer.clone().readString(charset)
                    }
                }


                val reportExecutor = Executors.newSingleThreadExecutor()
                reportExecutor
                    .execute(
                        ErrorReportTask(
                            response, this,
                            request, responseBody, durationMs, token
                        )
                    )
                reportExecutor.shutdown()
            }
        }
        return response
    }

    /**
     * Creates the service on first use and caches it in apiService. Unlike the refresh client in
     * AuthTokenInterceptor, this client does retry on connection failure.
     */
    fun getApiService(): SmeApiService {
        val existingService = apiService
        if (existingService != null) {
            return existingService
        }
        val okHttpClient1 : OkHttpClient
        val clientBuilder = OkHttpClient.Builder()
            clientBuilder.certificatePinner(NetworkModule.certificatePinner)
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.retryOnConnectionFailure(true)
            clientBuilder.dns(PreferredIpDns())
            okHttpClient1 = clientBuilder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerSetting.url("https://apis.shop.example/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient1)
            .build()

        val createdService = retrofit.create(SmeApiService::class.java)
        apiService = createdService
        return createdService
    }

    val callback = LoggingCallback()

    // Logs the outcome of an error report call
    class LoggingCallback : Callback<ApiResponse<String>> {
        override fun onResponse(
            call: Call<ApiResponse<String>>,
            response: retrofit2.Response<ApiResponse<String>>
        ) {
            // Logs the parsed body if there is one, otherwise the raw error body, otherwise an
            // empty string.
            val toLog = response.body()?.toString() ?: response.errorBody()?.string() ?: ""

            Timber.d(toLog)
        }

        override fun onFailure(call: Call<ApiResponse<String>>, t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Returns null when the request has no body. The Content-Type header wins over the body's own
     * content type, and "Unknown" is used when neither exists.
     */
    fun bodyToString(request: Request): String? {
        val copy = request.body ?: return null
        var contentType = request.header("Content-Type")
        if (contentType == null) {
            contentType = if (copy.contentType() == null) "Unknown" else copy.contentType().toString()
        }
        var content: String? = null
        if (contentType!!.contains("/pdf")
            || contentType.contains("multipart")
            || contentType.contains("image/")
            || contentType.contains("x-www-form-urlencoded")
        ) {
            // PDF, multipart, image and form bodies are replaced by a small JSON string naming the
            // type. For example "multipart/form-data; boundary=x" becomes {"Content-Type":
            // "multipart/form-data; boundary=x"}.
            content = "{\"Content-Type\": \"$contentType\"}"
        } else {
            val buffer = Buffer()
            // Any other body is written into a fresh buffer and read back as UTF-8 text.
            copy.writeTo(buffer)
            content = buffer.readUtf8()
        }
        return content
    }
}
