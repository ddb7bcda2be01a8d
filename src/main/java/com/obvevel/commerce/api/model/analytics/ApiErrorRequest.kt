/*
 * Carries the details of a failed API call as a Gson-serialized record: request id, URL, request
 * and response bodies, time taken, status code and a metadata JSON object.
 */
package com.obvevel.commerce.api.model.analytics

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ApiErrorRequest(
    @SerializedName("requestId") private val requestId: String,
    @SerializedName("requestUrl") private val requestUrl: String,
    @SerializedName("requestBody") private val requestBody: String? = null,
    @SerializedName("responseBody") private val responseBody: String? = null,
    @SerializedName("timeTaken") private val timeTaken: Long = 0,
    @SerializedName("statusCode") private val statusCode : Int = 0,
    @SerializedName("metaData") private val metaData : JsonObject = JsonObject()
) {
    /**
     * Lists every field; the id and URL are wrapped in quotes while the nullable bodies are not,
     * so a missing body prints as null.
     */
    override fun toString(): String {
        return "ApiErrorRequest(requestId='$requestId', requestUrl='$requestUrl', requestBody=$requestBody, responseBody=$responseBody, timeTaken=$timeTaken, statusCode=$statusCode, metaData=$metaData)"
    }
}
