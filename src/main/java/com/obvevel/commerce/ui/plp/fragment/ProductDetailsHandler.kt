/*
 * Handles the product detail response on the product search screen. When details are present, they
 * are stored on the fragment, an add-to-cart event is recorded with null as the last argument, and
 * handlePostProductGet runs. A response with null data or null details stops here with no
 * feedback.
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

internal class ProductDetailsHandler(
    private val fragment: NewProductSearchFragment
) : Function2<Resource<*>, ApiResponse<ProductDetailsResponse>, Unit> {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<ProductDetailsResponse>) {
        val productDetailData = p2.data
            ?.productDetails ?: return
        fragment.productDetailData = productDetailData
        AnalyticsTracker.`trackAddToCart$default`(
            ActivityHolder(fragment.requireActivity()),
            productDetailData, null
        )
        fragment.handlePostProductGet()
    }
}
