/*
 * Handles the response to a manifest-creation call. On success it shows a confirmation snackbar
 * when the view binding still exists, then leaves the screen through the activity's back handling.
 * On failure it stays on the screen and shows the response's error message in a snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.ui.components.snackbar.SnackbarHelper

class CreateManifestResultHandler(private val fragment: SellerOrderDetailFragment) : (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            fragment.binding?.let {
                SnackbarHelper.createSnackbar(
                    it.rootLayout,
                    fragment.requireActivity().resources.getString(R.string.create_manifest_successfully),
                    0,
                )?.show()
            }
            // The activity is null once the fragment is detached, and in that case no back press
            // happens.
            fragment.activity?.onBackPressed()
        } else {
            // Handle error
            CommerceUtils.showSnackbar(
                p2.getErrorMessage(
                    fragment.requireContext()
                ), fragment.binding?.rootLayout, true, true
            )
        }
    }
}
