/*
 * On success it stores the returned integer as the view model's quantity and then continues the
 * buy-now flow. On failure it posts the error message to the loading state.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.ApiResponse

class IntegerResultHandler (
    private val activity: ProductDetailActivity,
)  : Function2<Any?, Any?, Unit> {
    override fun invoke(resource: Any?, result: Any?) {
        val response = result  as ApiResponse<*>
        if (response.isSuccess) {
            activity.viewModel.quantity = response.data as Int?
            activity.onBuyNowClick()
        } else {
            activity.viewModel.loadingState.postMessage(response.getErrorMessage(activity))
        }
    }
}
