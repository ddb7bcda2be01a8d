/*
 * Reacts to the response of a pay-later activation request from CreateOrderFragmentNew. On success
 * it opens a generic dialog with the pay-later icon and the activation success title and text,
 * shows no close icon, and passes the response to a CreateOrderActivationCallback. On failure it
 * shows a server-error snackbar anchored on the payment container.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DialogUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class PayLaterActivateHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        // `!!` throws on a null response before either branch runs.
        if (response!!.isSuccess) {
            // The dialog takes its context from the payment container view rather than from the
            // fragment.
            DialogUtils.showGenericDialog(
                fragment.binding.layoutPayment.paymentContainer
                    .getContext(),
                R.drawable.ic_paylater_with_bg,
                fragment.getString(R.string.paylater_activation_request_success_title),
                msg = fragment.getString(R.string.paylater_activation_request_success_desc),
                label = 1,
                positiveBtnTxt = fragment.getString(R.string.ok_got_it),
                hideCloseIcon = true,
                callbacks = CreateOrderActivationCallback(response as ApiResponse<ActivateResponse>),
            )
        } else {
            // A failed response shows the fixed server_error string, not the response's own error
            // message.
            SnackbarHelper
                .make(
                    fragment.binding.layoutPayment.paymentContainer,
                    fragment.getString(R.string.server_error),
                    0,
                )?.show()
        }
    }
}
