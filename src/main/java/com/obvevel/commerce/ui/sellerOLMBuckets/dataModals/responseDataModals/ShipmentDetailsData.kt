package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** The shipment of an order, with what the seller may still edit. */
data class ShipmentDetailsData(
    @SerializedName("deliveryId") var deliveryId: String? = null,
    @SerializedName("isEditable") var isEditable: Boolean? = null,
    @SerializedName("isTotalWeightEditable") var isTotalWeightEditable: Boolean? = null
)
