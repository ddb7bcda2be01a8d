/*
 * When a product details response carries product details, stores them on the category fragment,
 * records an add-to-cart analytics event with the selected search product, and hands off to
 * handlePostProductGet; otherwise it does nothing.
 */
package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class ProductDetailsHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<ProductDetailsResponse?>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<ProductDetailsResponse?>) {
        if (response.data != null && response.data!!.productDetails != null) {
            fragment.productDetailData = response.data!!.productDetails
            fragment.productDetailData?.let {
                AnalyticsTracker.`trackAddToCart$default`(ActivityHolder(fragment.requireActivity()), it, fragment.selectedSearchProduct)
            }
            // Called after productDetailData is assigned, so the fragment's follow-up works on the
            // newly fetched product.
            fragment.handlePostProductGet()
        }
    }
}
