/*
 * Pairs a delivery id with a whole-number insurance amount.
 */
package com.obvevel.commerce.api.model.order

data class InsurenceObjectPost(
    val deliveryId: String,
    val insuranceAmount: Int
)
