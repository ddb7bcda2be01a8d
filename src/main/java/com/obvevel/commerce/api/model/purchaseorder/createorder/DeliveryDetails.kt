/*
 * Holds delivery data for order creation; only deliveryAddress may be omitted, and it defaults to
 * null.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder

import com.obvevel.commerce.api.model.sme.profile.Address

/**
 * Equality, hashing and copy use all five constructor fields.
 */
data class DeliveryDetails(
    val deliveryAddress: Address? = null,
    val deliveryId: String,
    val pickupAddress: Address,
    val state: String,
    val totalCharge: Int
)
