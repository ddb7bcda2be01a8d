package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** The result of taking orders off their manifest. */
data class DeManifestData(
    @SerializedName("orderIds") var orderIds: List<String>? = null,
    @SerializedName("message") var message: String? = null
)
