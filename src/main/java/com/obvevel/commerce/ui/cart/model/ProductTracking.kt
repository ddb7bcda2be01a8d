/*
 * Describes one product's share of a checkout for analytics: seller, order value, quantity, GST,
 * goods value, delivery and category ids.
 */
package com.obvevel.commerce.ui.cart.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only sellerName and productSubCategoryIds may be null.
 */
@Keep
data class ProductTracking(
    val sellerName :String?,
    val productOrderValue: Double,
    val productQty: Int,
    val productGST : Double,
    val productGoodValue:Double,
    val productDeliveryCharges: Double,
    val productCategoryIds: List<String>,
    val productSubCategoryIds: List<String>?
):Serializable
