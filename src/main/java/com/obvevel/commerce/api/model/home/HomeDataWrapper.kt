/*
 * Carries one home-screen payload as Gson reads it, binding each JSON key named in @SerializedName
 * to a mutable property. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and a key missing from the JSON leaves its property at that default.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData
import com.obvevel.commerce.api.model.newsearch.SearchResultData

/**
 * Several properties differ from their keys: "productData" fills productList, "sellerData" fills
 * complexSellerDataList and "priceRangeData" fills priceData, while four lists share the HomeData
 * element type.
 */
data class HomeDataWrapper(
    @SerializedName("feeds")
    var feeds: List<HomeData> = emptyList(),


    @SerializedName("id")
    var id: String = "",

    @SerializedName("lastUpdatedTime")
    var lastUpdatedTime: String = "",

    @SerializedName("productData")
    var productList: List<SearchResultData> = emptyList(),

    @SerializedName("priceRangeData")
    var priceData: List<HomeData> = emptyList(),

    @SerializedName("moqData")
    var moqData: List<HomeData> = emptyList(),


    @SerializedName("sellerData")
    var complexSellerDataList: List<HomeSellerData> = emptyList(),

    @SerializedName("cityData")
    var cityDataList: List<HomeCityData> = emptyList(),

    @SerializedName("bannerData")
    var bannerData: List<HomeData> = emptyList(),

    @SerializedName("campaignData")
    var campaignData: List<DynamicCampaignData> = emptyList(),

    @SerializedName("categoryData")
    var categoryList: List<HomeCategoryData> = emptyList(),

    @SerializedName("recentSearchData")
    var recentSearchDataList: List<RecentSearchData> = emptyList(),

    @SerializedName("categorySearchData")
    var searchCategoryDataList: List<CategorySearchData> = emptyList(),

    @SerializedName("popularSearchData")
    var popularSearchDataList: List<PopularSearchData> = emptyList()

)
