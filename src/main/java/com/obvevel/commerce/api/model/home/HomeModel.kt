/*
 * Holds one home-feed widget as Gson reads it from JSON, plus transient lists that Gson skips and
 * other code fills in. isValid decides whether the widget can be shown. It first checks the target
 * audience against the user's simulation set, then looks for any own content, and finally falls
 * back to its child HomeData items. The remaining members derive display values: a campaign size
 * with defaults, a version-code check read from minThumbnail, and an analytics label taken from
 * widgetType.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData
import com.obvevel.commerce.api.model.favouritecategory.Category
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.product.ProductData
import com.obvevel.commerce.ui.dashboard.home.HomeItemType
import kotlin.jvm.Transient

/**
 * The JSON key "title" or "feedTitle" fills feedTitle. The key "analyatic" fills analytics and
 * "config" fills homePaylaterBannerState. Fields marked Transient are neither read from nor
 * written to JSON, so they keep their empty defaults until assigned.
 */
data class HomeModel(
    @SerializedName("data")
    var data: List<HomeData> = listOf(),

    @SerializedName(value = "title", alternate = ["feedTitle"])
    var feedTitle: String = "",

    @SerializedName("view")
    var view: String = "",

    @SerializedName("metadata")
    var metadata: HomeMetadata? = null,

    @SerializedName("target")
    val target: List<String>? = null,

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("widgetType")
    var widgetType: String? = "",

    @SerializedName("widgetTitle")
    var widgetTitle: String? = "",

    @SerializedName("widgetSubTitle")
    var widgetSubTitle: String? = "",

    @SerializedName("analyatic")
    var analytics: HomeAnalytics? = null,

    @SerializedName("config")
    var homePaylaterBannerState: HomePaylaterBannerState? = null,

    @SerializedName("shape")
    var shape: String = "",

    @SerializedName("dataUri")
    var dataUri: String? = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("componentViews")
    var componentViews: String? = null,

    @SerializedName("componentType")
    var componentType: String? = null,

    @SerializedName("componentViewObj")
    var componentViewObj: ComponentView? = null,

    @SerializedName("componentTypeObj")
    var componentTypeObj: ComponentType? = null,

    @SerializedName("minThumbnail")
    var minThumbnail: String = "",

    @SerializedName("maxThumbnail")
    var maxThumbnail: String = "",

    @SerializedName("createdDate")
    var createdDate: String? = "",

    @SerializedName("updatedDate")
    var updatedDate: String? = "",

    @SerializedName("createdBy")
    var createdBy: String? = "",

    @SerializedName("updatedBy")
    var updatedBy: String? = "",

    @Transient
    var productList: List<SearchResultData> = listOf(),

    @Transient
    var complexSellerDataList: List<HomeSellerData> = listOf(),

    @Transient
    var cityDataList: List<HomeCityData> = listOf(),

    @Transient
    var bannerData: List<HomeData> = listOf(),

    @Transient
    var sellerData: List<HomeSellerData> = listOf(),

    @Transient
    var productData: List<ProductData>? = listOf(),

    @Transient
    var selectedCategories: List<Category> = listOf(),

    @Transient
    var bestOfferCampaigns: List<BestOfferCampaign> = listOf(),

    @Transient
    var dynamicCampaignList: List<DynamicCampaignData> = listOf(),

    @Transient
    var categoryDataList: List<HomeCategoryData> = listOf(),

    @Transient
    var recentSearchDataList: List<RecentSearchData> = listOf(),

    @Transient
    var searchCategoryDataList: List<CategorySearchData> = listOf(),

    @Transient
    var popularSearchDataList: List<PopularSearchData> = listOf(),

    @Transient
    var index: Int? = null
) {

    // Keeps only the child items whose own isValid passes with the same simulation set, so an
    // empty data list gives an empty result.
    fun getValidData(userSimulations: HashSet<String>): List<HomeData> {
        return data.filter { it.isValid(userSimulations) }
    }

    fun isValid(userSimulations: HashSet<String>): Boolean {
        // This is the audience gate: a non-empty target list needs at least one entry present in
        // userSimulations. For example, target ["a","b"] passes with {"b"} but returns false with
        // {"c"}. A null or empty target lets every user through.
        if (target?.isNotEmpty() == true && target.none { it in userSimulations }) {
            return false
        } else {
            // Any single non-empty content source is enough, because each branch returns true. On
            // the non-null lists, isNullOrEmpty().not() behaves the same as isNotEmpty().
            if (dataUri.isNullOrEmpty().not()) {
                return true
            } else if (productData.isNullOrEmpty().not()) {
                return true
            } else if (bestOfferCampaigns.isNullOrEmpty().not()) {
                return true
            } else if (productList.isNullOrEmpty().not()) {
                return true
            } else if (complexSellerDataList.isNotEmpty()) {
                return true
            } else if (dynamicCampaignList.isNotEmpty()) {
                return true
            } else if (cityDataList.isNotEmpty()) {
                return true
            } else if (bannerData.isNotEmpty()) {
                return true
            } else if (sellerData.isNotEmpty()) {
                return true
            } else if (categoryDataList.isNotEmpty()) {
                return true
            } else if (recentSearchDataList.isNotEmpty()) {
                return true
            } else if (searchCategoryDataList.isNotEmpty()) {
                return true
            } else if (popularSearchDataList.isNotEmpty()) {
                return true
            }
        }

        // This point is reached only when the audience check passed and every own content source
        // is empty, so validity now rests on the children alone.
        if (data.isEmpty()) {
            return false
        }
        // Returns true as soon as one child passes; for example, children [invalid, valid] give
        // true.
        return data.any { it.isValid(userSimulations) }
    }

    // Returns (width, height) in that order. The defaults of 140 by 200 are kept unless
    // componentViewObj gives both dimensions above zero. For example, width 300 with height 0
    // still yields (140.0, 200.0).
    val APICampaignDimension: Pair<Double, Double>
        get() {
            var height = 200.0
            var width = 140.0
            componentViewObj?.let {
                if (it.width > 0.0 && it.height > 0.0) {
                    width = it.width
                    height = it.height
                }
            }
            return Pair(width, height)
        }

    // It returns true when minThumbnail is at most deviceVersionCode, so 50 against 60 gives true.
    // An empty or non-numeric minThumbnail sets no minimum, so it gives true.
    fun isWidgetHide(deviceVersionCode: Int): Boolean {
        // A null-safe parse means the fallback of 0 is compared against the device version code.
        return (minThumbnail.toIntOrNull() ?: 0) <= deviceVersionCode
    }


    val moengageWidgetType: String
        get() {
            // Banner, banner widget and campaign types all map to "banner", best offer maps to
            // "nudges", and a null or any other widgetType maps to "widget".
            return when (widgetType) {
                HomeItemType.ITEM_BANNER.type, HomeItemType.ITEM_BANNER_WIDGET.type, HomeItemType.ITEM_CAMPAIGN.type -> {
                    "BANNER".lowercase()
                }

                HomeItemType.ITEM_BEST_OFFER.type -> {
                    "nudges"
                }

                else -> {
                    "widget"
                }
            }

        }
}
