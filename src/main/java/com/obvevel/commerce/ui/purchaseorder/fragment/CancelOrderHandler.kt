package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

/**
 * The order's cancellation is confirmed by the CANCELLED state change that goes out with it, so
 * only a failed cancel is reported here.
 */
class CancelOrderHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (!response.isSuccess) {
            fragment.context?.let {
                fragment.viewModel.loadingHandler.postMessage(response.getErrorMessage(it))
            }
        }
    }
}
