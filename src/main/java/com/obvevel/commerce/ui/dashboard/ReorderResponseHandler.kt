/*
 * Turns a successful reorder response into one analytics event per reordered product, then opens
 * the cart with the purchase order data, the session pin and the fragment's reorder address. A
 * failed response, or one without data, posts its error message through the fragment's progress
 * controller instead.
 */
package com.obvevel.commerce.ui.dashboard

import android.content.Intent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

class ReorderResponseHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<PoData>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<PoData>) {
        if (response.isSuccess && response.data != null) {
            val poData = response.data!!
            val products = poData.products
            if (products != null) {
                // Keys of the products map are ignored; each value yields its own Reorder Buy
                // Proceed event, carrying the variants returned by getReorderVariantList.
                for ((_, value) in products) {
                    val selectedListVariant = fragment.getReorderVariantList(value)

                    val productMap = HashMap<String, Any?>()
                    productMap["prod_name"] = value.itemName
                    productMap["product_id"] = value.productId
                    // The category entry is added only when present, so events for products
                    // without one simply lack that key.
                    value.categoryId?.let {
                        productMap["category"] = it
                    }
                    productMap["selected_variants"] = selectedListVariant
                    productMap["po_id"] = poData.id
                    productMap["order_id"] = poData.orderId

                    AnalyticsTracker2.trackAnalyticsEvent(
                        AnalyticsEvent(
                            "Search",
                            "reorder_proceed_button",
                            @Suppress("UNCHECKED_CAST") (productMap as Map<String, java.io.Serializable>),
                            "Reorder Buy Proceed",
                            value.itemName,
                            null,
                            fragment.path
                        )
                    )
                }
            }

            // Skipped when the fragment has no activity, so a detached fragment opens nothing
            // after the events are logged.
            fragment.activity?.let { act ->
                val intent: Intent? = fragment.context?.let { ctx ->
                    CartActivity.createIntent(
                        ctx,
                        poData,
                        Pref.getSessionPin(),
                        fragment.reorderAddress
                    )
                }
                act.startActivity(intent)
            }
        } else {
            // Without a context, the error is dropped rather than posted.
            fragment.context?.let {
                fragment.viewModel.progressController.postMessage(response.getErrorMessage(it))
            }
        }
    }
}
