package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import com.google.gson.annotations.SerializedName

/** One SKU row of a full-truck-load order. */
data class SkuData(
    @SerializedName("productName") var productName: String? = null,
    @SerializedName("skuId") var skuId: String? = null,
    @SerializedName("imageId") var imageId: String? = null,
    @SerializedName("variantDisplayName") var variantDisplayName: String? = null,
    @SerializedName("totalQuantity") var totalQuantity: Int? = null,
    @SerializedName("skuWiseTotal") var skuWiseTotal: Double? = null
)
