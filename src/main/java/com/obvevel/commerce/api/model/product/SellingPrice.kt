/*
 * Pairs two Double bounds, gte and lte, as an immutable value.
 */
package com.obvevel.commerce.api.model.product

data class SellingPrice(
        val gte: Double,
        val lte: Double
)
