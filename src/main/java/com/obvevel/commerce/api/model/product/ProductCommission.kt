/*
 * Models one commission entry that Gson maps to and from JSON through the SerializedName keys.
 * Only sellerId and solvCommissionRule are non-null; totalCount is transient, so Gson skips it by
 * default.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

/**
 * commissionRate defaults to 0.0 instead of null, though its type still accepts null.
 */
data class ProductCommission(
    @SerializedName("id")
    var id: String ? = null,

    @SerializedName("sellerId")
    var sellerId: String,

    @SerializedName("productId")
    var productId: String ? = null,

    @SerializedName("variantId")
    var variantId: String ? = null,

    @SerializedName("skuId")
    var skuId: String ? = null,

    @SerializedName("commissionRate")
    var commissionRate: Double ? = 0.0,

    @SerializedName("productName")
    var productName: String ? = null,

    @SerializedName("childCategory")
    var childCategory: String ? = null,

    @SerializedName("childCategoryId")
    var childCategoryId: String ? = null,

    @SerializedName("solvCommissionRule")
    var solvCommissionRule: String,

    @Transient
    var totalCount: Int = 0
)
