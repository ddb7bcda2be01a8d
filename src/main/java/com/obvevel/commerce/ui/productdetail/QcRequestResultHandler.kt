/*
 * Shows the result of a QC request. When the f.g check on response.status against "Success"
 * passes, a dialog appears with a green check icon, the success message as its title and a single
 * Done button, and QcRequestDoneListener receives its callbacks. Otherwise the response's error
 * message is posted through the view model's loading state.
 */
package com.obvevel.commerce.ui.productdetail

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DialogUtils

class QcRequestResultHandler(private val activity: ProductDetailActivity) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (f.g(response.status, "Success")) {
            val title = activity.getString(R.string.request_for_qc_success_message)
            val positiveButton = activity.getString(R.string.done)
            val listener = QcRequestDoneListener(activity)

            DialogUtils.showGenericDialog(
                context = activity,
                iconRes = R.drawable.ic_check_circle_green,
                title = title,
                msg = null,
                note = null,
                positiveBtnTxt = positiveButton,
                negativeBtnTxt = null,
                callbacks = listener
            )
        } else {
            activity.viewModel.loadingState.postMessage(response.getErrorMessage(activity))
        }
    }
}
