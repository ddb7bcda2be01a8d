/*
 * Reacts to a reorder request's result for the purchases screen. A successful response that
 * carries a purchase order first sends one analytics event per product entry. It then opens the
 * cart with that order, the session pin and the fragment's reorder address. Any other result posts
 * the error message through the view model's progress controller.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

class PurchasesReorderResponseHandler(
    private val fragment: OrderPurchasesFragment,
) : Function2<Resource<ApiResponse<PoData>>, ApiResponse<PoData>, Unit> {
    override fun invoke(
        reorderResponse: Resource<ApiResponse<PoData>>,
        reorderResponse1: ApiResponse<PoData>,
    ) {
        if (reorderResponse1.isSuccess && reorderResponse1.data != null) {
            val po = reorderResponse1.data!!
            if (po.products != null) {
                // Only each entry's value is used; its key is ignored.
                po.products!!.forEach { (_, products) ->
                    val prodcutlist = fragment.getReorderVariantList(products)
                    // for analytics
                    val map: MutableMap<String, java.io.Serializable?> = HashMap()
                    map["prod_name"] = products.itemName
                    map["product_id"] = products.productId

                    // A missing category leaves the key out of the event map instead of storing
                    // null.
                    products.categoryId?.let {
                        map["category"] = it
                    }

                    map["selected_variants"] = prodcutlist
                    map["po_id"] = po.id
                    map["order_id"] = po.orderId

                    val event =
                        AnalyticsEvent(
                            "Search",
                            "reorder_proceed_button",
                            map,
                            "Reorder Buy Proceed",
                            products.itemName,
                            path = fragment.path,
                        )
                    AnalyticsTracker2.trackAnalyticsEvent(event)
                }
            }

            // The cart opens only while the fragment still has an activity.
            fragment.activity?.startActivity(
                fragment.context?.let {
                    CartActivity.createIntent(it, po, Pref.getSessionPin(), fragment.reorderAddress)
                },
            )
        } else {
            // The error text needs a context, so a detached fragment shows nothing.
            fragment.context?.let {
                fragment.viewModel.progressController
                    .postMessage(reorderResponse1.getErrorMessage(it))
            }
        }
    }
}
