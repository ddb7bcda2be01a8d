/*
 * Requests a shipment link from the repository using the given string, then passes the response
 * with shipmentLinkResult to h.h.
 */
package com.obvevel.commerce.ui.order.viewmodel

import android.support.v4.media.session.h

class ShipmentLinkFetch(private val viewModel: OrderViewModel2, private val shipmentLink: String) {
    suspend fun execute() {
        val response = viewModel.repository.getShipmentLink(shipmentLink)
        h.h(response, viewModel.shipmentLinkResult)
    }
}
