/*
 * Turns the result of a publish request into feedback on SetVariantPreviewListingRevampFragment.
 * On success it shows the success dialog with the QC-request message. On failure it posts an error
 * message through the view model's progress controller, with product_create_failed as the fallback
 * text. It tracks no event of its own; only result decides the branch.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class PublishResponseHandler(private val fragment: SetVariantPreviewListingRevampFragment)
    : (Resource<ApiResponse<Any>?>, ApiResponse<Any>) -> Unit {

    override fun invoke(response: Resource<ApiResponse<Any>?>, result: ApiResponse<Any>) {
        // A detached fragment has no activity, so the result is dropped silently.
        fragment.activity?.let { activity ->
            if (result.isSuccess) {
                fragment.showPublishSuccessDialogue(fragment.getString(R.string.request_for_qc_success_message))
            } else {
                fragment.viewModel.progressController?.postMessage(
                    result.getErrorMessage(
                        activity,
                        fragment.getString(R.string.product_create_failed)
                    )
                )
            }
        }
    }
}
