/*
 * Mutable order status record whose three fields all default to null.
 */
package com.obvevel.commerce.api.model.order

data class OrderStatus constructor(
    var status: String? = null,
    var color: Int? = null,
    var type: String? = null
)
