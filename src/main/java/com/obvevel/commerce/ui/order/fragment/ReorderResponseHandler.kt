package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

/**
 * On a successful reorder, logs one analytics event per product, then opens the cart and closes
 * this screen.
 */
internal class ReorderResponseHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<PoData>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<PoData>,
    ) {
        if (response.isSuccess && response.getData() != null) {
            val poData = response.getData()

            val products = poData.getProducts()
            if (products != null) {
                for ((_, product) in products) {
                    val selectedVariants = fragment.getReorderVariantList(product)

                    // Every product writes into the same secureProps map from poData, so each
                    // event receives that shared map.
                    val props = poData.secureProps
                    props.put("prod_name", product.getItemName())
                    props.put("product_id", product.getProductId())
                    // The category key is written only when the product has a category id.
                    product.getCategoryId()?.let {
                        props.put("category", it)
                    }
                    props.put("selected_variants", selectedVariants)
                    props.put("po_id", poData.getId())
                    val rawOrderId = poData.getOrderId()
                    val orderId: String? =
                        if (rawOrderId.length == 0) null else rawOrderId
                    props.put("order_id", orderId ?: "")

                    val analyticsEvent2 = AnalyticsEvent(
                        "Search",
                        "reorder_proceed_button",
                        props,
                        "Reorder Buy Proceed",
                        product.getItemName(),
                        path = fragment.getPath(),
                    )
                    AnalyticsTracker2
                        .trackAnalyticsEvent(analyticsEvent2)
                }
            }

            // The cart opens with the session pin and address. Without an attached activity,
            // nothing is started.
            fragment.activity?.let { activity ->
                val intent = fragment.context?.let { context ->
                    CartActivity.createIntent(
                        context,
                        poData,
                        Pref.getSessionPin(),
                        Pref.getSessionAddress(),
                    )
                }
                activity.startActivity(intent)
            }

            // Finishing after the cart launch keeps this screen out of the back stack.
            fragment.activity?.finish()
        } else {
            // A failed or empty response leaves the screen open and shows the error.
            fragment.viewModel.progressController.postMessage(response.getErrorMessage(fragment.requireActivity()))
        }
    }
}
