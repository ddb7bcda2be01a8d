package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** A third-party courier the seller can book. */
data class CourierSpinnerData(
    @SerializedName("vendorId") var vendorId: String? = null,
    @SerializedName("vendorName") var vendorName: String? = null
)
