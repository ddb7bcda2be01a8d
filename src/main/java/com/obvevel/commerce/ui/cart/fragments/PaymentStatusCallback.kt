/*
 * Interprets the pay-later payment status string. When the request succeeds with data, a status
 * that f.g accepts against SUCCESS, success, Success or PROCESSING logs a success event and opens
 * the order success screen. Any other status logs a cancel event, closes the OTP sheet for the
 * DAVINTA gateway and shows a failure snackbar. A failed request shows its error or a fallback
 * string. A successful response with null data does nothing.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.hide
import com.obvevel.ui.components.snackbar.SnackbarHelper
import ch.qos.logback.core.net.ssl.f

class PaymentStatusCallback(val fragment: CartPaymentFragment) : Function2<Resource<*>, ApiResponse<String>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<String>) {
        if (response.isSuccess) {
            response.data?.let { paymentId ->
                when {

                    // PROCESSING is grouped with the success spellings, so a pending payment also
                    // reaches the success screen.
                    f.g(paymentId, "success".uppercase()) ||
                            f.g(paymentId, "success") ||
                            f.g(paymentId, "Success") || f.g(paymentId, "PROCESSING") -> {
                        fragment.capturePaymentEvent("Cart paylater payment page success")
                        // paymentId holds the status string from data, and that string is what the
                        // success screen receives.
                        fragment.showPlaceOrderSuccessFragment(paymentId)
                    }
                    else -> {
                        // ---- Code for dismiss the loader bottom sheet for davinta payment if payment status is fail
                        if (fragment.paymentGateway != null && f.g(
                                fragment.paymentGateway!!,
                                "DAVINTA"
                            )
                        ) {
                            fragment.binding.focusIn.hide()
                            fragment.binding.bottomSheetOtpLayout.root.hide()
                        }
                        fragment.capturePaymentEvent("Cart paylater payment page cancelled")
                        // A failed status is shown on the screen root without error styling. A
                        // failed request below uses isError.
                        val snackbar = SnackbarHelper.make(fragment.binding.root, fragment.getString(R.string.payment_failure))
                        snackbar?.show()
                    }
                }
            }
        } else {
            val snackbar = SnackbarHelper.make(
                fragment.binding.root,
                response.errorMessage?.toString() ?: fragment.getString(R.string.paylater_payment_fail),
                isError = true
            )
            snackbar?.show()
        }
    }

}
