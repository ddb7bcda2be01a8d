package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** A manifest made for orders. */
data class GenerateManifestData(
    @SerializedName("manifestId") var manifestId: String? = null
)
