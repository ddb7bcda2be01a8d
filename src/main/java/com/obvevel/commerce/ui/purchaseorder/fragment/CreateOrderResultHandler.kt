/*
 * Handles the order-creation result for CreateOrderFragmentNew: a failed response posts its error
 * message through the view model's loading handler, and a successful one requests payment modes
 * for the fragment's orderId.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

internal class CreateOrderResultHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        // `!!` makes a non-null response a precondition, and the resource argument is not read.
        if (!response!!.isSuccess) {
            fragment.viewModel.loadingHandler.postMessage(
                response.getErrorMessage(
                    fragment.requireContext(),
                ),
            )
        } else {
            fragment.paymentViewModel.getPaymentModes(fragment.orderId)
        }
    }
}
