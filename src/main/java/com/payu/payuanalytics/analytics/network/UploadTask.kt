package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.UploadSink
import io.ktor.client.j
import io.ktor.client.statement.g
import io.ktor.client.statement.h
import io.ktor.http.u
import org.slf4j.c

internal class UploadTask(
    private val session: UploadSink,
    private val url: String
) {
    private val loggingEnabled = false

    /**
     * Logs in chunks of 4000 characters, recursing on the rest. For example, 9000 characters log
     * as 4000, 4000, then 1000. This does nothing while loggingEnabled is false.
     */
    private fun logLongMessage(longLogMessage: String) {
        if(loggingEnabled){
            if (longLogMessage.length > 4000) {
                c.b(io.ktor.client.d::class.java).g("KMM LOG FINAL${longLogMessage.substring(0, 4000)}")
                logLongMessage(longLogMessage.substring(4000))
            } else
                c.b(io.ktor.client.d::class.java).g("KMM LOG FINAL${longLogMessage}")
        }

    }
    suspend fun push() {
        try {
            logLongMessage(url)
            val client = j.a(LoggingFeatureInstaller)
            val requestData = session.buildRequest(io.ktor.client.request.d(), url.toString())
            requestData.b = u.d
            // Executes the statement built from the request and reads its response
            val response = g(requestData, client).b(h(null)) as io.ktor.client.statement.c
            session.handleResponse(response)
        } catch (e: Throwable) {
            session.onUploadFailed()
        }
    }

}
