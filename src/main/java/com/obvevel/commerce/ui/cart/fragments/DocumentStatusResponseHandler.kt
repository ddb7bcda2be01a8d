/*
 * Reads document statuses from a successful response, stores the PAN status in Pref and passes
 * statuses on to the fragment's handleDocsAPIResponse. On failure it shows the error message, or a
 * server-error string when there is none.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData

class DocumentStatusResponseHandler(private val fragment: MultiCartFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            // Takes its value from panDocuments and falls back to INVALID. It is passed on as
            // failedDocument.
            val gstDoc =
                (response.data as MyDocumentData?)?.panDocuments?.status ?: "INVALID"
            val gstVerificationStatus =
                (response.data as MyDocumentData?)?.gstDocuments?.status ?: "INVALID"
            // Same source as gstDoc, but it defaults to NA when the value is absent.
            val panCardStatus =
                (response.data as MyDocumentData?)?.panDocuments?.status ?: "NA"
            Pref.setPanCardVerificationStatus(panCardStatus)
            fragment.handleDocsAPIResponse(failedDocument = gstDoc, verificationStatus = gstVerificationStatus)
        } else {
            fragment.showError(response.error?.message ?: fragment.getString(R.string.server_error))
        }
    }
}
