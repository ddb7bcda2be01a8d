/*
 * Handles the list of available invoices. On success it fills the year spinner from the returned
 * docs. When docs is null or empty it also shows an orange notice in the header title that no
 * service invoice has been uploaded. On failure it shows the error message in a snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import android.view.View
import androidx.core.content.ContextCompat
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.AvailableInvoiceResponse
import com.obvevel.commerce.utils.CommerceUtils

class InvoiceListObserver(private val activity: ServiceInvoiceActivity) :
    (Resource<ApiResponse<AvailableInvoiceResponse?>?>, ApiResponse<AvailableInvoiceResponse?>) -> Unit {
    override fun invoke(
        resource: Resource<ApiResponse<AvailableInvoiceResponse?>?>,
        response: ApiResponse<AvailableInvoiceResponse?>,
    ) {
        if (response.isSuccess) {
            // isNullOrEmpty is true for a null data, a null docs list and an empty list, so the
            // notice appears in all three cases.
            if (response.data?.docs.isNullOrEmpty()) {
                activity.serviceBinding.header.titleText.visibility = View.VISIBLE
                activity.serviceBinding.header.titleText.text =
                    activity.getString(R.string.msg_no_service_invoice_uploaded)
                activity.serviceBinding.header.titleText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_FF7711
                    )
                )
            }
            // A null docs list leaves the spinner untouched. An empty list still reaches
            // populateYearSpinner, and the spinner then holds only the select-year prompt.
            response.data?.docs?.let { ServiceInvoiceActivity.populateYearSpinner(activity, it) }
        } else {
            CommerceUtils.showSnackbar(
                response.getErrorMessage(activity.serviceBinding.recyclerView.context),
                activity.serviceBinding.root, true, true
            )
        }
    }
}
