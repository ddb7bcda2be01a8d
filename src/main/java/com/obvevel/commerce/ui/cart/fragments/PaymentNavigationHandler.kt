/*
 * Routes a PlaceOrderFragment response: a failure hands its error message to errorLiveData, and a
 * success opens the cart payment screen whatever data it carries.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class PaymentNavigationHandler(private val fragment: PlaceOrderFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (!response.isSuccess) {
            // requireContext throws if the fragment is not attached, whereas ErrorMessageHandler
            // skips in that case.
            fragment.viewModel.errorLiveData().k(
                response.getErrorMessage(
                    fragment.requireContext()
                )
            )
        } else {
            fragment.navigateToCartPaymentFragment()
        }
    }
}
