/*
 * Wraps ProductCommission entries read from the JSON "data" key, plus optional "metadata".
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.ApiMetaData

data class ProductCommissionData(
    @SerializedName("data")
    var productCommissionList: List<ProductCommission>,

    @SerializedName("metadata")
    val metadata: ApiMetaData? = null
)
