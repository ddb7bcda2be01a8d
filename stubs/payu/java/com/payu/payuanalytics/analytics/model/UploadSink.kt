// Stand-in for the PayU analytics SDK type com.payu.payuanalytics.analytics.model.UploadSink (not in
// the served payuanalytics 1.2.0): the side that builds, answers and fails an upload of UploadTask.
package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

interface UploadSink {
    fun buildRequest(builder: HttpRequestBuilder, url: String): HttpRequestBuilder

    fun handleResponse(response: HttpResponse)

    fun onUploadFailed()
}
