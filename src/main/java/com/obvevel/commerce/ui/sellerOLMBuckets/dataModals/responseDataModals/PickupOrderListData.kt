package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** One outbound pickup and its orders. */
data class PickupOrderListData(
    @SerializedName("pickupId") var pickupId: String? = null,
    @SerializedName("carrierName") var carrierName: String? = null,
    @SerializedName("totalAmount") var totalAmount: Double? = null,
    @SerializedName("orderCount") var orderCount: Int = 0,
    @SerializedName("totalWeight") var totalWeight: Double? = null,
    @SerializedName("plannedPickupDate") var plannedPickupDate: String? = null,
    @SerializedName("trip") var trip: Trip? = null,
    @SerializedName("orders") var orders: List<String>? = null,
    @JvmField @Transient var isChecked: Boolean = false
)
