/*
 * Handles the reply to sending a purchase order. When the reply has data and a payment mode was
 * picked, INV_FINANCE starts a payment for the current organisation with the fragment's
 * place-order request. Any other mode moves the sent order to SUBMITTED by the id the reply
 * returned. A reply without data, or with no payment mode picked, falls through to the error
 * message.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest

internal class CreateOrderSendOrderHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        if (response!!.data != null) {
            fragment.paymentModeSelected?.let {
                if (it == "INV_FINANCE") {
                    fragment.paymentViewModel.initiatePayment(
                        fragment.viewModel.currentOrgId,
                        InitiatePaymentRequest("ORDER", fragment.placeOrderRequest),
                    )
                } else {
                    fragment.viewModel.stateChange(
                        (response.data as SendOrderResult).id,
                        State("SUBMITTED"),
                    )
                }
                // Returning here keeps a handled reply from also posting the error message below.
                return
            }
        }

        val context = fragment.context
        if (context != null) {
            fragment.viewModel.loadingHandler.postMessage(
                response.getErrorMessage(
                    context,
                ),
            )
        }
    }
}
