/*
 * Holds optional buyer and seller ids, both null by default.
 */
package com.obvevel.commerce.api.model.order

data class OrderCreateData(
        val buyerId: String? = null,
        val sellerId: String? = null
)
