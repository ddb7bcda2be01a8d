package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/**
 * The shipment of an order, with what the seller may still edit: its items by package and the
 * delivery date once booked.
 */
data class ShipmentDetailsData(
    @SerializedName("deliveryId") var deliveryId: String? = null,
    @SerializedName("isEditable") var isEditable: Boolean? = null,
    @SerializedName("isTotalWeightEditable") var isTotalWeightEditable: Boolean? = null,
    @SerializedName("products") var products: Map<String, List<BucketItem>>? = null,
    @SerializedName("expectedDeliveryDate") var expectedDeliveryDate: String? = null
)
