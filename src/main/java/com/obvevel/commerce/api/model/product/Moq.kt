/*
 * Holds two integer bounds, gte and lte; nothing checks their order.
 */
package com.obvevel.commerce.api.model.product

data class Moq(
    val gte: Int, val lte: Int
)
