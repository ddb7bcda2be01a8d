/*
 * Groups HomeBanner records under one id; the JSON key "banners" fills bannerList, which is empty
 * by default.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.SerializedName

data class HomeBannerWrapper(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("banners")
    val bannerList: ArrayList<HomeBanner>? = ArrayList()
)
