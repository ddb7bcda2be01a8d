/*
 * Holds one order line's variant id, quantity and price, with the price kept as a String.
 */
package com.obvevel.commerce.api.model.order.post

import java.io.Serializable

data class PostVariantsRequest(
    val orderQuantity: Int,
    val variantId: String,
    val orderPrice: String
) : Serializable
