/*
 * Holds two Double bounds, gte and lte; nothing checks their order.
 */
package com.obvevel.commerce.api.model.product

data class Mrp(
    val gte: Double, val lte: Double
)
