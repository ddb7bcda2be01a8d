/*
 * Handles the proceed response for a multi-cart checkout and turns the loader off first in either
 * outcome. On success it logs an event. When f.g accepts the selected payment mode against
 * INV_FINANCE and a checkoutId exists, it marks every cart item as carrying a convenience fee,
 * copies each item's fee from the matching payment mode, and starts payment for the drafted cart.
 * A failed response shows its error message in a snackbar.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.model.InitiatePaymentRequest
import com.obvevel.ui.components.snackbar.SnackbarHelper
import ch.qos.logback.core.net.ssl.f

class MultiCartProceedCallback(val fragment: CartPaymentFragment) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        fragment.viewModel.uiState.setLoading(false)
        if (response.isSuccess) {
            fragment.capturePaymentEvent("Cart proceed after payment selection")
            if (f.g(
                    fragment.selectedPaymentMode,
                    "INV_FINANCE"
                )
            ) {
                val checkoutId = fragment.checkoutId
                if (checkoutId != null) {
                    fragment.multiCartViewModel.postMultiCartResponseData?.items
                        ?.forEach { item -> item.isConvienceFeeAplicable = true }
                    fragment.paymentModes?.let {
                        for (i in it.indices) {
                            val paymentModes = it[i]
                            if (f.g(paymentModes.mode, "INV_FINANCE")
                            ) {
                                // The fee is looked up by each item's orderId, and an order
                                // missing from paymentFeeOrderWise gets 0.0. For example, an item
                                // with orderId 42 and a map holding only 41 ends with fee 0.0. If
                                // several modes match, the last one's fees remain.
                                fragment.multiCartViewModel.postMultiCartResponseData?.items
                                    ?.forEach { item ->
                                        item.convienceFeeCostValue =
                                            paymentModes.paymentFeeDetail?.paymentFeeOrderWise?.get(
                                                item.orderId
                                            )?.netPaymentFee
                                                ?: 0.0
                                    }
                            }
                        }
                    }
                    fragment.viewModel.initiatePayment(
                        checkoutId,
                        InitiatePaymentRequest(
                            "CART_DRAFTED",
                            fragment.getPlaceOrderFiRequest()
                        )
                    )
                }
            }
        } else {
            // No snackbar is shown once the fragment has no context.
            fragment.context?.let {
                val snackbar = SnackbarHelper.make(
                    fragment.binding.root,
                    response.getErrorMessage(it)
                )
                snackbar?.show()
            }
        }
    }

}
