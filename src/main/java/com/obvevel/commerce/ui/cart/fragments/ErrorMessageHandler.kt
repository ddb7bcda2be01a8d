/*
 * Reports a PlaceOrderFragment response as an error when it failed or succeeded with null data,
 * handing its error message to the view model's errorLiveData.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class ErrorMessageHandler(private val fragment: PlaceOrderFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (!response.isSuccess || response.data == null) {
            // With no context the message cannot be built, so nothing is reported.
            fragment.context?.let {
                fragment.viewModel.errorLiveData().k(
                    response.getErrorMessage(
                        it
                    )
                )
            }
        }
    }
}
