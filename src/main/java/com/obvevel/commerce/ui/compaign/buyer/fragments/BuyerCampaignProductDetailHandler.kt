/*
 * On a product details response, stores the details on the fragment, sends an add-to-cart
 * analytics event for the clicked variant, and then continues the fragment's post-fetch flow.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class BuyerCampaignProductDetailHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, ApiResponse<ProductDetailsResponse>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<ProductDetailsResponse>) {
        // Null data or null details make the handler do nothing, whatever the success flag, and no
        // error is shown.
        response.data?.productDetails?.let {
            // Stored first because the seller pin and serviceability handlers read
            // productDetailData.
            fragment.productDetailData = it
            AnalyticsTracker.`trackAddToCart$default`(
                ActivityHolder(fragment.requireActivity()),
                it,
                fragment.clickedVariant
            )
            fragment.handlePostProductGet()
        }
    }
}
