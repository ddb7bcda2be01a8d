/*
 * Handles the payment request response after stopping the loader. A successful response with data
 * whose action f.g accepts for ADVANCE_PAYMENT_PAYU_PAGE is saved on multiCartViewModel and opens
 * PayU through CartActivity. ORDER_PLACED and every other action show the order success screen
 * with no argument. Failures show the error message in an error snackbar.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.ui.components.snackbar.SnackbarHelper
import ch.qos.logback.core.net.ssl.f

class RequestPaymentCallback(val fragment: CartPaymentFragment) : Function2<Resource<*>, ApiResponse<RequestForPaymentResponse>, Unit> {

    override fun invoke(resource: Resource<*>, response: ApiResponse<RequestForPaymentResponse>) {
        fragment.viewModel.uiState.setLoading(false)
        if (response.isSuccess && response.data != null) {
            val action = response.data!!.action
            when {
                f.g(action, "ADVANCE_PAYMENT_PAYU_PAGE") -> {
                    fragment.multiCartViewModel.requestForPaymentResponse =
                        response.data as RequestForPaymentResponse?
                    val checkoutId: String? = if (fragment.multiCartViewModel.isMultiCart) {
                        if (fragment.multiCartViewModel.poData != null) {
                            fragment.multiCartViewModel.poData!!.checkoutId
                        } else {
                            null
                        }
                    } else {
                        fragment.checkoutId
                    }
                    (fragment.activity as CartActivity?)!!.launchPayUPayment(checkoutId)
                }
                f.g(action, "ORDER_PLACED") -> {
                    fragment.showPlaceOrderSuccessFragment(null)
                }
                else -> {
                    fragment.showPlaceOrderSuccessFragment(null)
                }
            }
        } else {
            val eventsMap: MutableMap<String, Any?> = HashMap()
            eventsMap["Error Code"] = response.statusCode
            eventsMap["Error Message"] = response.getErrorMessage(fragment.requireContext())
            // requireContext throws IllegalStateException if the fragment is detached when the
            // response arrives.
            val snackbar = SnackbarHelper.make(fragment.binding.root, response.getErrorMessage(fragment.requireContext()), isError = true)
            snackbar?.show()
        }
    }
}
