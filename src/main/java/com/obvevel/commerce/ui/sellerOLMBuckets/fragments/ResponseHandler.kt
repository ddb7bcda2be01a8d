/*
 * Reacts to a manifest-generation result. On success it closes the bottom sheet and shows the new
 * manifest ID in a snackbar on a view outside the sheet. Otherwise it shows the response's error
 * message on the sheet itself. The status argument is never read.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.GenerateManifestData
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

class ResponseHandler(
    private val fragment: SelectOrdersBottomSheetFragment
) : (Resource<*>?, ApiResponse<*>) -> Unit {

    override fun invoke(status: Resource<*>?, response: ApiResponse<*>) {
        if (response.isSuccess) {
            fragment.dismiss()
            // Prefers the parent fragment's view because the sheet was just dismissed; with no
            // parent it falls back to the root of the sheet's view hierarchy.
            val rootView = fragment.parentFragment?.requireView() ?: fragment.binding.root.rootView
            val manifestData = response.data as GenerateManifestData?
            val manifestId = manifestData?.manifestId ?: ""
            SnackbarHelper.make(
                parentView = rootView,
                text = fragment.getString(R.string.manifest_created, manifestId),
                duration = -1
            )?.show()
        } else {
            CommerceUtils.showSnackbar(
                message = response.getErrorMessage(fragment.binding.root.context),
                rootView = fragment.binding.root,
                applyMargins = true,
                animate = true
            )
        }
    }
}
