/*
 * Handles the result of a document download. A non-null body is saved as a PDF named after the
 * fragment's selectedDocName, and a missing body or a failed save shows the same generic error
 * snackbar. The status argument is never read.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import okhttp3.ResponseBody

class DownloadResponseHandler(
    private val fragment: SelectOrdersBottomSheetFragment
) : (Resource<*>?, ResponseBody?) -> Unit {

    override fun invoke(status: Resource<*>?, response: ResponseBody?) {
        if (response != null) {
            // Exceptions thrown while writing the file are caught here, so a failed save shows the
            // error snackbar instead of propagating out of the callback.
            try {
                CommerceUtils.savePdfToDownloads(
                    responseBody = response,
                    pdfName = fragment.selectedDocName,
                    context = fragment.requireContext()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CommerceUtils.showSnackbar(
                    message = fragment.getString(R.string.something_went_wrong),
                    rootView = fragment.binding.root,
                    applyMargins = true,
                    animate = true
                )
            }
        } else {
            CommerceUtils.showSnackbar(
                message = fragment.getString(R.string.something_went_wrong),
                rootView = fragment.binding.root,
                applyMargins = true,
                animate = true
            )
        }
    }
}
