package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import kotlin.jvm.functions.Function2

internal class CreateOrderResultHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        // On failure no payment is loaded, and requireContext throws if the fragment is detached.
        if (!response!!.isSuccess) {
            fragment.viewModel.sharedState().showError(
                response.getErrorMessage(
                    fragment.requireContext(),
                ),
            )
        } else {
            // The payment is loaded for fragment.orderId, not for any id in this response.
            fragment.paymentViewModel.loadPayment(fragment.orderId)
        }
    }
}
