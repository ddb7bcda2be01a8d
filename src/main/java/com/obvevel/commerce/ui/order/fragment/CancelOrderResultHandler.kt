/*
 * Handles the cancel-order response. On success it returns RESULT_OK to the calling activity with
 * a message and a FROM extra of "Cancelled", then finishes that activity. On failure it shows an
 * error snackbar and requests the order details again.
 */
package com.obvevel.commerce.ui.order.fragment

import android.app.Activity
import android.content.Intent
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

internal class CancelOrderResultHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<*>,
    ) {
        if (response.isSuccess) {
            val intent =
                Intent().apply {
                    putExtra(
                        "message",
                        fragment.getString(
                            R.string.order_cancelled_top_message,
                            OrderUtils.formatOrderIdLabel(fragment.orderId, "Cancel"),
                        ),
                    )
                    putExtra("FROM", "Cancelled")
                }

            // setResult has to run before finish so the caller receives the extras. With no
            // attached activity, both calls are skipped.
            fragment.activity?.setResult(
                Activity.RESULT_OK,
                intent,
            )
            fragment.activity?.finish()
        } else {
            // The server's error message is used when there is one; otherwise the generic
            // cancellation error string is shown.
            SnackbarHelper.make(
                fragment.orderDetailsFragmentBinding.snackbarAnchor,
                response.getErrorMessage(fragment.orderDetailsFragmentBinding.snackbarAnchor.context)
                    ?: fragment.getString(R.string.error_cancellation),
                0,
                isError = true,
            )?.show()
            fragment.viewModel.orderDetail(fragment.orderId)
        }
    }
}
