/*
 * Takes the response to a purchase order line update. A successful response carrying PoData is
 * drawn again through the fragment's loadResponseData. Any other response posts its error message,
 * but only while the fragment still has a context.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource

/**
 * Redraws the purchase order after a line was edited or deleted.
 */
class PoDetailsUpdateHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        val poData = response.data as PoData?
        if (response.isSuccess && poData != null) {
            fragment.loadResponseData(poData)
        } else {
            fragment.context?.let {
                fragment.viewModel.loadingHandler.postMessage(response.getErrorMessage(it))
            }
        }
    }
}
