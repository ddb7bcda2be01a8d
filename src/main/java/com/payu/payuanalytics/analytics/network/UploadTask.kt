/*
 * Posts one upload built by an UploadSink to a URL, using a Ktor client that has logging
 * installed. The sink fills in the request, which is then forced to POST. The sink then receives
 * the response, and onUploadFailed reports any throwable along the way. A fresh client is created
 * for each push call and closed afterwards.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.UploadSink
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import org.slf4j.LoggerFactory

internal class UploadTask(
    private val session: UploadSink,
    private val url: String
) {
    private val loggingEnabled = false

    private fun logLongMessage(longLogMessage: String) {
        if(loggingEnabled){
            // Only runs when loggingEnabled is true, and splits into 4000-character pieces: a
            // 9000-character message logs 4000, then 4000, then 1000.
            if (longLogMessage.length > 4000) {
                LoggerFactory.getLogger(HttpClient::class.java).info("KMM LOG FINAL${longLogMessage.substring(0, 4000)}")
                logLongMessage(longLogMessage.substring(4000))
            } else
                LoggerFactory.getLogger(HttpClient::class.java).info("KMM LOG FINAL${longLogMessage}")
        }

    }
    suspend fun push() {
        try {
            logLongMessage(url)
            val client = HttpClient(LoggingFeatureInstaller)
            try {
                val requestData = session.buildRequest(HttpRequestBuilder(), url.toString())
                requestData.method = HttpMethod.Post
                // Executes the statement built from the request and reads its response
                val response = HttpStatement(requestData, client).execute()
                session.handleResponse(response)
            } finally {
                client.close()
            }
        } catch (e: Throwable) {
            session.onUploadFailed()
        }
    }

}
