/*
 * Carries checkout-page totals for analytics, plus a products map of per-product ProductTracking
 * entries keyed by string.
 */
package com.obvevel.commerce.ui.cart.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Totals are stored as given; nothing here checks them against the products map.
 */
@Keep
data class CheckoutPageEventAnalyticsData(
    val orderValue: Double,
    val overallGoodsValue: Double,
    val overallDeliveryCharges: Double,
    val overallGST: Double,
    val overallQty: Int,
    val overallVariant: Int,
    val products: Map<String, ProductTracking>
) : Serializable
