package com.obvevel.commerce.api.model.catalog.product.variantstatus

import com.google.gson.annotations.SerializedName

/** Body of the variant status update: each variant with its new active state. */
data class VariantStatusUpdateRequest(
    @SerializedName("variantStatusList") var variantStatusList: List<VariantStatus> = emptyList()
)
