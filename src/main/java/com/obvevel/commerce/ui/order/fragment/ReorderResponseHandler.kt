/*
 * Handles the reorder purchase-order response. On success it logs one analytics event per product,
 * opens the cart with the returned order and closes the details screen. On failure it posts the
 * error message through the progress controller.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

internal class ReorderResponseHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<PoData>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<PoData>,
    ) {
        if (response.isSuccess && response.data != null) {
            val poData = response.data

            val products = poData.products
            if (products != null) {
                // Each map entry's key is ignored, and the event is built from the product value
                // alone. A null product map skips analytics but still opens the cart.
                for ((_, product) in products) {
                    val selectedVariants = fragment.getReorderVariantList(product)

                    val props = HashMap<String, java.io.Serializable?>()
                    props["prod_name"] = product.itemName
                    props["product_id"] = product.productId
                    // category is added only when categoryId is non-null, so an event without one
                    // lacks the key instead of holding null.
                    product.categoryId?.let {
                        props["category"] = it
                    }
                    props["selected_variants"] = selectedVariants
                    props["po_id"] = poData.id
                    // A null orderId and an empty orderId both end up as an empty string under
                    // order_id.
                    val rawOrderId = poData.orderId.orEmpty()
                    val orderId: String? =
                        if (rawOrderId.isEmpty()) null else rawOrderId
                    props["order_id"] = orderId ?: ""

                    val analyticsEvent2 = AnalyticsEvent(
                        "Search",
                        "reorder_proceed_button",
                        props,
                        "Reorder Buy Proceed",
                        product.itemName,
                        path = fragment.getPath(),
                    )
                    AnalyticsTracker2
                        .trackAnalyticsEvent(analyticsEvent2)
                }
            }

            // The cart opens with the session pin and the delivered order's address, which the
            // details screen keeps for the repeat order. Without an attached activity, nothing is
            // started.
            fragment.activity?.let { activity ->
                val intent = fragment.context?.let { context ->
                    CartActivity.createIntent(
                        context,
                        poData,
                        Pref.getSessionPin(),
                        fragment.reorderAddress,
                    )
                }
                activity.startActivity(intent)
            }

            // finish runs after startActivity, so the cart is launched before the details screen
            // closes.
            fragment.activity?.finish()
        } else {
            // requireActivity throws if the fragment is detached when the error arrives.
            fragment.viewModel.progressController.postMessage(response.getErrorMessage(fragment.requireActivity()))
        }
    }
}
