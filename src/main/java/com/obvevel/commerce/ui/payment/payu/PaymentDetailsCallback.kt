package com.obvevel.commerce.ui.payment.payu

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.base.model.Resource

/**
 * Loading is cleared on both outcomes. Without success and data, it finishes with the status code
 * and message.
 */
internal class PaymentDetailsCallback(val activity: PayUBizPaymentActivity): (Resource<*>, ApiResponse) -> Unit {
    override fun invoke(resource: Resource<*>, apiResponse: ApiResponse) {
        activity.viewModel.loader.setLoading(false)
        if (apiResponse.isSuccess && apiResponse.data != null) {
            activity.startPayUCheckout(apiResponse.data as RequestForPaymentResponse)
            return
        }

        val params = activity.buildEventParams()
        params["Error Code"] = apiResponse.statusCode
        params["Error Message"] = apiResponse.getErrorMessage(activity)
        activity.finishWithResult(params)
    }
}
