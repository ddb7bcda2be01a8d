/*
 * Handles the PO data response. It stores the new PO on multiCartViewModel and clears any posted
 * multi-cart response. For the INV_FINANCE mode it attaches the convenience fee and starts payment
 * for the order. Missing data is reported through the UI state's error, and only while a context
 * exists.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import ch.qos.logback.core.net.ssl.f

class PoDataCallback(val fragment: CartPaymentFragment) : Function2<Resource<*>, ApiResponse<PoData?>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<PoData?>) {
        if (response.data != null) {
            if (fragment.multiCartViewModel.isMultiCart) {
                // In multi-cart mode the delivery date and seller name are carried over from the
                // previous poData. This must happen before poData is replaced below, and both
                // values become null when no previous poData exists.
                response.data!!.tentativeDeliveryDate = fragment.multiCartViewModel.poData?.tentativeDeliveryDate
                response.data!!.sellerName = fragment.multiCartViewModel.poData?.sellerName
            }
            fragment.multiCartViewModel.poData = response.data
            fragment.multiCartViewModel.postMultiCartResponseData = null
            if (f.g(
                    fragment.selectedPaymentMode,
                    "INV_FINANCE"
                )
            ) {
                fragment.multiCartViewModel.poData?.isConvienceFeeAplicable = true
                fragment.paymentModes?.let {
                    for (i in it.indices) {
                        val paymentModes = it[i]
                        if (f.g(
                                paymentModes.mode,
                                "INV_FINANCE"
                            )
                        ) {
                            // Uses the flat netPaymentFee, unlike the per-order map in the
                            // multi-cart path. If several modes match, the last one wins.
                            fragment.multiCartViewModel.poData?.convienceFeeCostValue =
                                paymentModes.paymentFeeDetail?.netPaymentFee
                        }
                    }
                    // This call sits inside paymentModes?.let, so payment starts only when the
                    // modes list is non-null, and it runs once, after the loop.
                    fragment.viewModel.initiatePayment(
                        response.data!!.orderId,
                        InitiatePaymentRequest(
                            "ORDER",
                            fragment.getPlaceOrderFiRequest()
                        )
                    )
                }
            }
        } else {
            fragment.context?.let {
                fragment.viewModel.uiState.setError(response.getErrorMessage(it))
            }
        }
    }

}
