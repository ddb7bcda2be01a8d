/*
 * Receives the available payment modes and turns the loader off in either outcome. Non-null data
 * is stored on the fragment and used to build the UI; otherwise an error snackbar is shown, but
 * only while a context exists.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PaymentModes
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

class PaymentModesCallback(val fragment: CartPaymentFragment) : Function2<Resource<*>, ApiResponse<List<PaymentModes>?>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<List<PaymentModes>?>) {
        fragment.viewModel.uiState.setLoading(false)
        if (response.data != null) {
            // This stored list is what the INV_FINANCE fee lookups in the proceed and PO callbacks
            // read.
            fragment.paymentModes = response.data!!
            fragment.setUpUI(response.data!!)
        } else {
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
