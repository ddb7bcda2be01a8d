/*
 * Fills CreateOrderFragmentNew's paymentModeList from a payment-mode response and opens the
 * payment-mode bottom sheet. When the response carries no list, it posts the error message
 * instead.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

internal class PaymentModeHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        val listResponseData = response!!.data as List<Any>?
        if (listResponseData != null) {
            // The list is cleared before the add, so a repeated response replaces the entries
            // instead of appending to them. An empty list still opens the sheet.
            fragment.paymentModeList.clear()
            fragment.paymentModeList.addAll(listResponseData)
            fragment.showPaymentModeBottomSheet()
        } else {
            // If the fragment has no context, the error is silently dropped.
            val context = fragment.context
            if (context != null) {
                fragment.viewModel.loadingHandler.postMessage(
                    response.getErrorMessage(
                        context,
                    ),
                )
            }
        }
    }
}
