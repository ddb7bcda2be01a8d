/*
 * Holds one order history entry; every field is nullable and defaults to null.
 */
package com.obvevel.commerce.api.model.order

data class OrderHistory(
        val entityId: String? = null,
        val id: String? = null,
        val orderId: String? = null,
        val phase: String? = null,
        val state: String? = null,
        val time: String? = null
)
