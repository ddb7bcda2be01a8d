/*
 * Handles the pay-later result. On success it asks payLaterViewModel for the FI order status of
 * the fragment's extId; otherwise it shows an error snackbar.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

class PayLaterResultCallback(val fragment: CartPaymentFragment) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {

        if (response.isSuccess) {
            fragment.payLaterViewModel.fetchFiOrderStatus(fragment.extId)
        } else {
            // Falls back to the paylater_payment_fail string when the response carries no error
            // message.
            val snackbar = SnackbarHelper.make(
                fragment.binding.root,
                response.errorMessage?.toString() ?: fragment.getString(R.string.paylater_payment_fail),
                isError = true
            )
            snackbar?.show()
        }
    }

}
