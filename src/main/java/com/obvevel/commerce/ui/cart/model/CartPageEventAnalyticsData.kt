/*
 * Holds cart-page figures for an analytics event as one Serializable value.
 */
package com.obvevel.commerce.ui.cart.model

import androidx.annotation.Keep
import com.obvevel.commerce.ui.cart.adapter.CartAdapter
import java.io.Serializable

/**
 * Kept when the build shrinks code; only cartList may be null.
 */
@Keep
data class CartPageEventAnalyticsData(
    val cartList: ArrayList<CartAdapter.SellerCartData>?,
    val variantsCount: Int,
    val priceSubTotalAfterDiscount: Double,
    val itemCnt: Int
) : Serializable
