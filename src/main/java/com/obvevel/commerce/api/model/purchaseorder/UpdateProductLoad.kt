/*
 * Carries order price, quantity and notes, all as non-null strings.
 */
package com.obvevel.commerce.api.model.purchaseorder

data class UpdateProductLoad(
    val orderPrice: String,
    val quantity: String,
    val notes: String
)
