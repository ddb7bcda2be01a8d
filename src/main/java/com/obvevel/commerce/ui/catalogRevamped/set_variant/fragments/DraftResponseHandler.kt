/*
 * Turns the result of a save-as-draft request into feedback on
 * SetVariantPreviewListingRevampFragment. On success it tracks an event, which trackEvent sends as
 * "SET_VARIANT-product_published", and shows the success dialog. On failure it posts an error
 * message through the view model's progress controller. Only result picks the branch; response is
 * not read.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class DraftResponseHandler(private val fragment: SetVariantPreviewListingRevampFragment)
    : (Resource<ApiResponse<Any>?>, ApiResponse<Any>) -> Unit {

    override fun invoke(response: Resource<ApiResponse<Any>?>, result: ApiResponse<Any>) {
        // Once the fragment is detached, activity is null and the whole body is skipped, so no
        // dialog or message appears.
        fragment.activity?.let { activity ->
            if (result.isSuccess) {
                fragment.trackEvent("product_published")
                fragment.showPublishSuccessDialogue(fragment.getString(R.string.product_drafted_successfully))
            } else {
                fragment.viewModel.progressController?.postMessage(
                    result.getErrorMessage(
                        activity,
                        fragment.getString(R.string.product_draft_failed)
                    )
                )
            }
        }
    }
}
