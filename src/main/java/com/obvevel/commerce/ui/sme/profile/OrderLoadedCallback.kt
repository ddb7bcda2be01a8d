/*
 * Handles a loaded purchase order for SmeProfileActivity. When f.g holds for the activity's
 * fromScreen and "ProductDetailActivity", it opens PurchaseOrderActivity for the order id and
 * stops. Otherwise it takes the line-item count stored under the seller's key, saves the order's
 * products, and updates the cart state of the selected product row in the list. Missing order
 * data, or a list adapter that is not a SearchResultAdapter, ends in the response's error
 * snackbar.
 */
package com.obvevel.commerce.ui.sme.profile

import android.content.Intent
import android.os.Parcelable
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity
import com.obvevel.commerce.ui.sme.profile.adapter.SearchResultAdapter
import com.obvevel.commerce.utils.PurchaseOrderUtilsKt.savePoProducts

class OrderLoadedCallback(private val activity: SmeProfileActivity) : (Resource<Map<String, Any>?>, ApiResponse<PoData>) -> Unit {
    override fun invoke(p1: Resource<Map<String, Any>?>, p2: ApiResponse<PoData>) {
        val data = p2.data
        if (data != null) {
            if (f.g(
                    activity.fromScreen,
                    "ProductDetailActivity"
                )
            ) {
                val id = data.orderId
                val intent = Intent(activity, PurchaseOrderActivity::class.java)
                intent.putExtra("KEY_ORDER_ID", id)
                // The typed null casts choose the String and Parcelable putExtra overloads, so
                // these extras are stored as absent values of those types.
                intent.putExtra("FROM", null as String?)
                intent.putExtra("KEY_ADDRESS", null as Parcelable?)
                intent.putExtra("SHOW_PLACE_ORDER", false)
                activity.startActivity(intent)
                return
            }
            // Stays 0 when no products entry matches the seller; e.g. a matching entry with 3 line
            // items passes 3 to updateCartState, and if several matched, the last one visited
            // would win.
            var itemCount = 0
            data.products?.forEach {
                if (f.g(
                        it.key,
                        activity.sellerId
                    )
                ) {
                    itemCount = it.value.lineItems.size
                }
            }
            savePoProducts(data)
            val progressAdapter = activity.binding.productsRecyclerView.adapter
            if (progressAdapter is SearchResultAdapter) {
                progressAdapter.updateCartState(activity.selectedProductPosition, itemCount)
                return
            }
        }

        // Reached when there is no order data or the list adapter is not available
        activity.showSnackbar(
            p2.getErrorMessage(activity)
        )
    }
}
