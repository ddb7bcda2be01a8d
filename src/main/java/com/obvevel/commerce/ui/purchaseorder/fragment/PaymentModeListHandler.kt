/*
 * Fills the fragment's payment mode list from the response and opens the payment mode bottom
 * sheet, or posts the response's error message when the data is null.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class PaymentModeListHandler(private val purchaseOrderFragment: PurchaseOrderFragment) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(statusResource: Resource<*>, resApiResponse: ApiResponse<*>) {
        // List<Nothing> is a subtype of every List<T>, so addAll compiles for any element type;
        // the elements themselves are not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (resApiResponse.data as List<Nothing>?)?.let { paymentModes ->
            purchaseOrderFragment.paymentModeList.clear()
            purchaseOrderFragment.paymentModeList.addAll(paymentModes)
            purchaseOrderFragment.showPaymentModeBottomSheet()
        } ?: run {
            purchaseOrderFragment.context?.let {
                purchaseOrderFragment.viewModel.loadingHandler.postMessage(
                    resApiResponse.getErrorMessage(
                        it
                    )
                )
            }
        }
    }
}
