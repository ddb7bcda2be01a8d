/*
 * Handles the documents response for SetVariantDialogFragment. On success it saves the PAN status
 * to Pref and passes the PAN and GST statuses to the fragment. On failure it shows a snackbar on
 * the host activity.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData

// Routes the PAN and GST document statuses to fragment.handleDocsAPIResponse
class DocumentsResponseHandler(
    private val fragment: SetVariantDialogFragment
) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            val panStatus = (response.data as MyDocumentData?)?.panDocuments?.status ?: "INVALID"
            val gstStatus = (response.data as MyDocumentData?)?.gstDocuments?.status ?: "INVALID"
            // This reads the same PAN status as above, but a missing value is stored as "NA"
            // rather than "INVALID".
            val defaultValue = (response.data as MyDocumentData?)?.panDocuments?.status ?: "NA"
            Pref.setPanCardVerificationStatus(defaultValue)
            fragment.handleDocsAPIResponse(panStatus, gstStatus)
        } else {
            // The fragment must be attached to a ProductDetailActivity, because requireActivity
            // throws when it is not attached.
            val activity = fragment.requireActivity() as ProductDetailActivity
            activity.showSnackbar(response.error?.message ?: activity.getString(R.string.server_error))
        }
    }
}
