/*
 * After a purchase order is created, logs a browse_proceed_button analytics event and then posts
 * the selected variants with the chosen discount slab. During buy-now the product is the alternate
 * product; otherwise it is the main one. Its analytics properties are merged with the variants, po
 * id and order id. A response without PoData does nothing.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class ProceedAnalyticsHandler(private val activity: ProductDetailActivity) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        val poData = response.data as PoData?
        poData?.let {
            with(activity) {
                val selectedProduct = if (isBuyNowInProgress) alternateProductData else productData
                val variants = selectedVariants
                val props = HashMap<String, Serializable?>()
                selectedProduct?.getAnalyticsProperties()?.let {
                    props.putAll(it)
                }
                // The variants are copied into an ArrayList, which is Serializable and so fits the
                // map's value type.
                props.put(
                    "selected_variants",
                    ArrayList<SelectedVariants>(variants)
                )
                // po_id and order_id are put after putAll, so they replace any keys of the same
                // name taken from the product properties.
                props.put("po_id", poData.id)
                props.put("order_id", poData.orderId)
                val analyticsEvent = AnalyticsEvent(
                    category = "Search",
                    eventName = "browse_proceed_button",
                    action = "Product Buy Proceed",
                    secureProps = props,
                    name = selectedProduct?.name,
                    path = analyticsSource
                )
                AnalyticsTracker2.trackAnalyticsEvent(analyticsEvent)
                // With no selected product, an empty id string is passed instead of skipping the
                // call.
                postVariantsWithDiscount(
                    poData.id,
                    selectedProduct?.id ?: "",
                    variants,
                    selectedSlabItem
                )
            }
        }
    }
}
