/*
 * Request fields for a shipment pickup, all held as strings.
 */
package com.obvevel.commerce.ui.order.data

import androidx.annotation.Keep

@Keep
data class ShipmentPickupRequest(
    val deliveryId: String,
    val parcelContent: String,
    val quantity: String,
    val weight: String
)
