/*
 * Runs after order data returns and acts on the fragment's selected payment mode. Any mode other
 * than "INV_FINANCE" goes on to acceptOrder, while "INV_FINANCE" shows the paylater_payment_fail
 * snackbar. A null data body posts the response's error message through the loading handler.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.ui.components.snackbar.SnackbarHelper

class PaymentSelectionHandler(private val purchaseOrderFragment: PurchaseOrderFragment): Function2<Resource<*>, ApiResponse<*>, Unit>{
    override fun invoke(statusResource: Resource<*>, poDataApiResponse: ApiResponse<*>) {
        (poDataApiResponse.data as PoData?)?.let {
            // When paymentModeSelected is null this let yields null, so the outer let does too and
            // the elvis error branch below also runs.
            purchaseOrderFragment.paymentModeSelected?.let {
                if (it != "INV_FINANCE") purchaseOrderFragment.acceptOrder()
                else SnackbarHelper.SnackbarBuilder2.make(binding = purchaseOrderFragment.binding.root, text = purchaseOrderFragment.getString(
                    R.string.paylater_payment_fail
                ), earnPoints = true)?.show()
            }
        }?: run {
            // Needs a context to resolve the message, so nothing is posted while detached.
            purchaseOrderFragment.context?.let {
                purchaseOrderFragment.viewModel.loadingHandler.postMessage(poDataApiResponse.getErrorMessage(it))
            }
        }
    }
}
