/*
 * Gson request body describing a parcel to book: delivery ID, contents label, total weight,
 * quantity and per-variant weight entries.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class BookShipmentRequest(
    @SerializedName("deliveryId")
    var deliveryId: String? = null,
    @SerializedName("parcelContent")
    var parcelContent: String? = null,
    @SerializedName("totalWeight")
    var totalWeight: Double? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("variantIdWeightDetails")
    var variantIdWeightDetails: ArrayList<VariantWeightData> = arrayListOf()
) {
    /**
     * Overwrites any earlier parcelContent with a fixed label, so it must run before the request
     * is serialized.
     */
    fun setParcelContentToProducts() {
        parcelContent = "Products"
    }
}
