/*
 * Routes shipment-card actions from ShipmentDetailsAdapter back to the order details fragment,
 * using the order response this listener was built with.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.ui.order.adapter.expand.ShipmentDetailsAdapter
import com.obvevel.commerce.ui.order.viewmodel.ShipmentLinkFetch
import kotlinx.coroutines.launch

internal class EWayBillActionListener(
    private val fragment: OrderDetailsFragment,
    private val response: ApiResponse<Order>,
) : ShipmentDetailsAdapter.ShipmentDetailsListener {
    override fun onEWayBillClick() {
        // The details are copied from this response onto the fragment on each click, and that
        // value picks the sheet. Existing e-way bill details open the e-way bill sheet, while null
        // details open the image upload sheet.
        fragment.eWayBillDetails = response.data?.ewayBillDetails

        fragment.eWayBillDetails?.let {
            fragment.showEwayBillBottomSheet(null, "")
        } ?: run {

            // upload it
            fragment.showBootomSheetUploadImage()
        }
    }

    override fun onLearnEWayBillClick() {
        fragment.downloadEWayBillHint()
    }

    override fun onDownloadPackageClick(shipmentId: String) {
        val viewModel = fragment.viewModel
        // Fetches the shipment download link in the view model's coroutine scope
        android.support.v4.media.d.h(viewModel, true, viewModel)
            .launch { ShipmentLinkFetch(viewModel, shipmentId).execute() }
    }
}
