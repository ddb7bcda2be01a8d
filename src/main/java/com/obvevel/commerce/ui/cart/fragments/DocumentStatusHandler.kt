/*
 * Reads the PAN and GST document statuses from a successful documents response, stores the PAN
 * status in Pref, and passes both statuses to the bottom sheet. Unsuccessful responses change
 * nothing.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData

class DocumentStatusHandler(
    private val sheet: SelectVariantBottomSheet
) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, it: ApiResponse<*>) {
        if (it.isSuccess) {
            val data = it.data as MyDocumentData?
            val panCardStatus = data?.panDocuments?.status ?: "INVALID"
            val gstCardStatus = data?.gstDocuments?.status ?: "INVALID"
            // This is the same PAN status as above, but a missing one is stored as "NA" instead of
            // "INVALID".
            val panCardT1status = data?.panDocuments?.status ?: "NA"

            Pref.setPanCardVerificationStatus(panCardT1status)

            sheet.handleDocsAPIResponse(panCardStatus, gstCardStatus)
        }
    }
}
