/*
 * Page display settings: nullable flags for which sections to show, plus a category name, a
 * product count and a page index.
 */
package com.obvevel.commerce.api.model.feed

/**
 * Every field defaults to null, so an absent setting stays unset; the count and page index are
 * held as strings.
 */
data class FeedPageConfig(
        val categoryName: String? = null,
        val numberOfFeatureProducts: String? = null,
        val pageIndex: String? = null,
        val showCarousel: Boolean? = null,
        val showCategory: Boolean? = null,
        val showFeatureProducts: Boolean? = null,
        val showMutualConnection: Boolean? = null,
        val showRecommendation: Boolean? = null,
        val showTopProducts: Boolean? = null,
        val showVerifyStatus: Boolean? = null
)
