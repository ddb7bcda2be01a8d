/*
 * Pairs an integer quantity with an integer order price.
 */
package com.obvevel.commerce.api.model.product

data class SendQuantity(
        val quantity: Int,
        val orderPrice: Int
)
