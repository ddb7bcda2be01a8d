/*
 * Gson-mapped data class holding four aggregate totals; totalSales is a Double, while the other
 * three counts are Int.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class Count(
    @SerializedName("totalOrders")
    var totalOrders: Int,
    @SerializedName("totalProducts")
    var totalProducts: Int,
    @SerializedName("totalSales")
    var totalSales: Double,
    @SerializedName("totalStocks")
    var totalStocks: Int
)
