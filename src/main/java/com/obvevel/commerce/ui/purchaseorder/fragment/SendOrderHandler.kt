/*
 * Handles the send-order response for PurchaseOrderFragment. A failure posts the response's error
 * message, and a success moves the returned order into the "SUBMITTED" state through the view
 * model's stateChange.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.base.model.Resource

class SendOrderHandler(private val purchaseOrderFragment: PurchaseOrderFragment) :Function2<Resource<*>, ApiResponse<*>, Unit>{
    override fun invoke(statusResource: Resource<*>, resr: ApiResponse<*>) {
        if (!resr.isSuccess) {
            purchaseOrderFragment.viewModel.loadingHandler.postMessage(
                resr.getErrorMessage(
                    purchaseOrderFragment.requireContext()
                )
            )
        } else {
            // If the result or its id is null, no state change is requested and nothing is shown.
            val state = State("SUBMITTED")
            (resr.data as SendOrderResult?)?.id?.let {
                purchaseOrderFragment.viewModel.stateChange(it, state)
            }
        }
    }
}
