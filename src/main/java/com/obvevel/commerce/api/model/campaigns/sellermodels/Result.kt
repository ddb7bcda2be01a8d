/*
 * Gson-mapped campaign entry for a seller's product SKU; the four ID fields are required when
 * built in Kotlin, while offer price, orders, sales, stock and variant details are nullable.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("campaignId")
    var campaignId: String,
    @SerializedName("offerPrice")
    var offerPrice: String? = null,
    @SerializedName("orders")
    var orders: Int? = null,
    @SerializedName("productId")
    var productId: String,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("primaryImage")
    var primaryImage: String? = null,
    @SerializedName("sales")
    var sales: Double? = null,
    @SerializedName("sellerId")
    var sellerId: String,
    @SerializedName("skuId")
    var skuId: String,
    @SerializedName("stock")
    var stock: Int? = null,
    @SerializedName("variantId")
    var variantId: String? = null,
    @SerializedName("variantName")
    var variantName: String? = null,
    @SerializedName("variantStatus")
    var variantStatus: String? = null,
    var totalProductCount: Int = 0,
)
