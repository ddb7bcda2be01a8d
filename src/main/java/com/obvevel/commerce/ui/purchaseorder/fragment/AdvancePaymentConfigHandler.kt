/*
 * Turns an advance payment config response for the purchase order screen into one of two outcomes:
 * the detail dialog, built from the fragment's PO data and the returned config, or a posted error
 * message.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DialogUtils

/**
 * Opens the advance payment details for the seller's config, or shows the server's error.
 */
class AdvancePaymentConfigHandler(private val fragment: PurchaseOrderFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        // Both branches need a context, so a result that arrives while the fragment is detached is
        // dropped without any message.
        val context = fragment.context ?: return
        if (response.isSuccess) {
            DialogUtils.showAdvancePaymentDetailDialog(context, fragment.poData, response.data as AdvancePaymentConfig?)
        } else {
            fragment.viewModel.loadingHandler.postMessage(response.getErrorMessage(context))
        }
    }
}
