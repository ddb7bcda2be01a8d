/*
 * Generic Gson envelope for a server reply, where isSuccess judges the outcome and getErrorMessage
 * picks a display string. The transient exception field is skipped when the object is serialized.
 */
package com.obvevel.commerce.api.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.R
import java.io.Serializable

data class ApiResponse<T>(
    @SerializedName("data")
    val data: T?,

    @SerializedName("errorCode")
    var errorCode: String = "",

    // Either a single message string or a list of messages
    @SerializedName("errorMessage")
    var errorMessage: Any? = null,

    @SerializedName("requestId")
    var requestId: String = "",

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("statusCode")
    var statusCode: Int = 0,

    @SerializedName("metadata")
    val metadata: ApiMetaData? = null,

    @SerializedName("error")
    val error: ApiError? = null,

    @SerializedName("timestamp")
    val timestamp: Long = 0,

    @Transient
    var exception: Exception? = null
) : Serializable {

    /**
     * Any casing of "Success" passes; when there is no status, success needs data and no error.
     */
    val isSuccess: Boolean
        get() = "Success".equals(status, ignoreCase = true) || (status == null && error == null && data != null)

    private fun getErrorMessageInternal(): String? {
        // A list whose first element is not a String, or an empty list, yields null without
        // consulting error. Only other types, including null, fall back to error.message and then
        // error.messages.
        return when (val msg = errorMessage) {
            is String -> msg
            is List<*> -> msg.firstOrNull() as? String
            else -> error?.message ?: error?.messages?.firstOrNull()
        }
    }

    fun getErrorMessage(context: Context, defaultMessage: String? = null): String {
        val extractedMessage = getErrorMessageInternal()
        return if (extractedMessage == null) {
            // An empty extracted string is returned as is; only null triggers the fallback.
            defaultMessage ?: context.getString(R.string.server_error)
        } else {
            extractedMessage
        }
    }
}
