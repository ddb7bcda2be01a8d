/*
 * Request body for an invoice upload, where only value is required.
 */
package com.obvevel.commerce.ui.order.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.OrderUtils

@Keep
data class UploadInvoiceRequest(
    val dueDate: String? = null,
    val invoiceNumber: String? = null,
    val value: Double,
    val submittedDate: String = DateUtils2.formatDateTime(
        OrderUtils.getCurrentUtcTimestamp(),
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "IST",
        false,
        32
    ),

    @SerializedName("imeiList")
    val imeiList: Map<String, List<String>> = mapOf()
)
