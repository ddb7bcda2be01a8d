/*
 * Callback for a shipment document link. On success it passes a non-empty pdfLink to the
 * fragment's downloadFile; on failure it posts the error message.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.ShipmentlinkResponse
import com.obvevel.commerce.base.model.Resource

class ShipmentPdfHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            (response.data as ShipmentlinkResponse?)?.pdfLink?.let {
                // A null or empty link does nothing: no download and no message.
                if (it.isEmpty()) {
                    null
                } else it
                    ?.let { fragment.downloadFile(it) }
            }
        } else {
            fragment.viewModel.progressController.postMessage(
                response.getErrorMessage(fragment.requireActivity())
            )
        }
    }

}
