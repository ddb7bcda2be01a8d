package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** The seller's client configuration: bucket banners, filters and the info message. */
data class Configs(
    @SerializedName("configs") var configs: ConfigData? = null
)
