/*
 * Builds one analytics event from a seller's cart part and sends it through AnalyticsTracker2
 * under the caller's event name.
 */
package com.obvevel.commerce.ui.cart

import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent

/** Cart events that name one seller's part of the cart. */
object CartAnalytics {

    fun trackCart(data: SellerOrderData, eventName: String) {
        // A null cartData counts as 0 orders instead of failing; the subtotal is passed as it
        // stands.
        val props = hashMapOf<String, java.io.Serializable?>(
            "seller_id" to data.sellerId,
            "seller_name" to data.sellerName,
            "No_of_Cart_Orders" to (data.cartData?.size ?: 0),
            "Order_Value" to data.subTotal
        )
        AnalyticsTracker2.instance.trackMoeAnalyticsEvent(MoeAnalyticsEvent(eventName, props))
    }
}
