/*
 * Reacts to a pay-later activation request by checking only the response's isSuccess flag. On
 * success it shows a generic dialog with the pay-later icon, a title, a description and an "ok got
 * it" button, and passes a PurchaseOrderActivationCallback that wraps the response. On failure it
 * shows a server_error snackbar anchored to the pay-later promo view.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

class PayLaterActivationHandler(private val purchaseOrderFragment: PurchaseOrderFragment) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(statusResource: Resource<*>, poDataApiResponse: ApiResponse<*>) {
        if(poDataApiResponse.isSuccess){
            // The context comes from the promo include's root view, and the response is cast
            // unchecked to ApiResponse<ActivateResponse> for the callback.
            DialogUtils.showGenericDialog(
                purchaseOrderFragment.binding.includePayLaterPromo.root.context,
                R.drawable.ic_paylater_with_bg,
                purchaseOrderFragment.getString(R.string.paylater_activation_request_success_title),
                purchaseOrderFragment.getString(R.string.paylater_activation_request_success_desc),
                null,
                1,
                purchaseOrderFragment.getString(R.string.ok_got_it),
                null,
                true,
                PurchaseOrderActivationCallback(poDataApiResponse as ApiResponse<ActivateResponse>)
            )
        }
        else{
            // Failures show the fixed server_error text rather than the response's own error
            // message, which the other handlers use.
            SnackbarHelper.SnackbarBuilder2.make(purchaseOrderFragment.binding.includePayLaterPromo.root, purchaseOrderFragment.getString(
                R.string.server_error
            ), 0)?.show()
        }
    }
}
