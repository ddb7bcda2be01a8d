/*
 * Holds a mutable list of cart items and a total page count.
 */
package com.obvevel.commerce.api.model.olm.cart

data class Cart(val list: MutableList<CartListItem>, val totalPages: Int)
