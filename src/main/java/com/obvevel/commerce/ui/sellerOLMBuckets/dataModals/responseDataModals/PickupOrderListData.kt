package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** One outbound pickup and its orders. */
data class PickupOrderListData(
    @SerializedName("pickupId") var pickupId: String? = null,
    @Transient var isChecked: Boolean = false
)
