/*
 * Request body with filters, sortings, warehouse id and status codes; omsStatusCodes is a val
 * fixed at construction and defaults to an empty list.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class ManifestOrderRequest(
    @SerializedName("filters")
    var filters: Filters? = null,
    @SerializedName("omsStatusCodes")
    val omsStatusCodes: List<String>? = emptyList(),
    @SerializedName("pickupWarehouseId")
    var pickupWarehouseId: String? = null,
    @SerializedName("sortings")
    var sortings: Sortings? = null
)
