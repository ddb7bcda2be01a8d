/*
 * Gson maps each property to its annotated key, and callers set the operation and booking flag
 * through the two helpers before sending.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

/**
 * A default instance has a null operation, no orders and an empty PickupAddress object rather than
 * a null address.
 */
data class GenerateBulkInvoiceRequest(
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("bookShipment")
    var bookShipment: Boolean = false,
    @SerializedName("orderDetailsList")
    var orderDetailsList: ArrayList<OrderDetails> = arrayListOf(),
    @SerializedName("pickupAddress")
    var pickupAddress: PickupAddress? = PickupAddress()
) {
    fun setOperationBulkFulfill(){
        operation = "BULK_FULFILL"
    }
    fun enableBookShipment(){
        bookShipment = true
    }
}
