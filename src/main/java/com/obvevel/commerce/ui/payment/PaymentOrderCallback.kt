package com.obvevel.commerce.ui.payment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.payment.fragment.PaymentSucessFragment

internal class PaymentOrderCallback(val activity: PaymentActivity): (Resource<*>, ApiResponse) -> Unit {
    override fun invoke(resource: Resource<*>, apiResponse: ApiResponse) {
        // A null payload takes the error branch. A non-null payload of another type makes this
        // cast throw.
        val data = apiResponse.data as PoData?

        if (data != null) {
            // A created order is shown as pending confirmation, not as paid.
            activity.viewModel.email = "pending_confirmation"
            activity.replaceFragment(PaymentSucessFragment.newInstance())
        }
        if (data == null) {
            activity.viewModel.loader.postMessage(apiResponse.getErrorMessage(activity))
        }
    }
}
