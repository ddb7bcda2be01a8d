/*
 * Reacts to taps on the same-supplier recommendation list of the product page. A tap on a product
 * sends an analytics event, records a product view on the activity and opens that product's own
 * page. A tap on add marks a buy-now flow on the activity. When the seller is known, it also
 * fetches seller details through the activity's view model in a coroutine.
 */
package com.obvevel.commerce.ui.productdetail

import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.ui.productdetail.adapter.ProductDetailAdapter
import com.obvevel.commerce.ui.productdetail.viewmodel.getAddClickSellerDetails
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import kotlinx.coroutines.launch

/**
 * Handles clicks on products recommended from the same supplier in ProductDetailActivity.
 */
class RecommendedProductListener(
    private val activity: ProductDetailActivity
) : ProductDetailAdapter.ProductDetailListener {

    override fun onVariantClick(
        position: Int,
        item: ProductDetailData,
        reviewCount: String,
        rating: String,
        totalSold: String,
        attributeList: AttributesList?
    ) {
        AnalyticsTracker2.trackAnalyticsEvent(
            AnalyticsEvent(
                category = "Product",
                action = "Recommended from Same Supplier",
                props = hashMapOf<String, String?>().apply {
                    this["prod_name"] = item.name
                    this["product_id"] = item.id
                    // Positions are zero-based in the adapter but reported one-based, so position
                    // 0 is sent as "1" and as value 1f.
                    this["position"] = (position + 1).toString()
                    this["source"] = "Recommended from Same Supplier"
                    this["mrp"] = reviewCount
                    // The seller_id key is left out of the map entirely when the product has no
                    // seller.
                    item.sellerId?.let { this["seller_id"] = it }
                    this["category"] = item.category
                    this["moq"] = rating
                    this["sp"] = totalSold
                    this["variant_id"] = item.getDefaultVariantId()
                },
                eventName = "Recommended Supplier Product Click",
                name = item.name,
                path = activity.pageName,
                value = position + 1f
            )
        )

        CommerceUtils.instance.categoryIdToName(item.category)
        activity.trackProductView(
            "c_recommendation_click",
            item,
            attributeList,
            position
        )

        // The page is started only if createIntent returns an intent; on null nothing opens.
        ProductDetailActivity.createIntent(
            activity,
            item.id,
            item.category,
            item.getDefaultVariantId(),
            source = ""
        )?.let { activity.startActivity(it) }
    }

    override fun onAddClick(position: Int, item: ProductDetailData, attributes: AttributesList?) {
        // These activity fields are set even when the product has no seller id, in which case no
        // fetch follows.
        activity.alternateProductData = item
        activity.isBuyNowInProgress = true
        activity.buyNowState = 2
        item.sellerId?.let { sellerId ->
            val viewModel = activity.viewModel
            // Loading is switched on before the launch. The fetch runs in viewModelScope, so it is
            // cancelled if the view model is cleared.
            viewModel.loadingState.setLoading(true)
            viewModel.viewModelScope.launch {
                viewModel.getAddClickSellerDetails(sellerId)
            }
        }
        CommerceUtils.instance.categoryIdToName(item.category)
        activity.trackProductView(
            "c_recommendation_add",
            item,
            attributes,
            position
        )
    }
}
