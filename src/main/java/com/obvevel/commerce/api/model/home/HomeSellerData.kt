/*
 * Describes one seller widget read by Gson: the seller's identity and city, two totals, an
 * optional redirect link and the seller's product list.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.newsearch.SearchResultData

data class HomeSellerData(
    @SerializedName("totalProductCount")
    var totalProductCount: Int = 0,
    @SerializedName("totalOrderCount")
    var totalOrderCount: Int = 0,
    @SerializedName("image")
    var image: String = "",
    @SerializedName("widgetName")
    var widgetName: String = "",
    @SerializedName("sellerId")
    var sellerId: String = "",
    @SerializedName("sellerName")
    var sellerName: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("redirectLink")
    var redirectLink: String? = null,
    @SerializedName("products")
    var products: List<SearchResultData>
)
