/*
 * Handles the shipment pickup result: a failed response posts its error message and stays on the
 * screen, while success puts the delivery and order ids in a bundle and navigates to shipment
 * details.
 */
package com.obvevel.commerce.ui.order.fragment

import android.os.Bundle
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import kotlin.jvm.functions.Function2

class ShipmentNavigationHandler(
    private val fragment: GenerateInvoiceFragment
) : Function2<Resource<*>, ApiResponse<*>, Unit> {

    override fun invoke(
        resource: Resource<*>,
        shipmentResponse: ApiResponse<*>
    ) {

        if (!shipmentResponse.isSuccess) {
            fragment.viewModel.progressController.postMessage(
                shipmentResponse.getErrorMessage(
                    fragment.requireContext()
                )
            )
            return
        }

        // The keys Delivery Id and Order Id are the same ones PoDataUpdateHandler uses for this
        // navigation.
        val bundle = Bundle()
        bundle.putString(
            "Delivery Id",
            fragment.deliveryId
        )
        bundle.putString(
            "Order Id",
            fragment.orderId
        )

        fragment.navController.navigate(
            R.id.action_generateInvoiceFragment_to_shipmentDetailsFragment,
            bundle
        )
    }
}
