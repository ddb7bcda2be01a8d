/*
 * Acts on a serviceability check for the product being added. If the product is serviceable, it
 * opens the set variant sheet when f.g on the product type and "SET" returns true, and the plain
 * variant dialog otherwise. When the product is not serviceable, or the call fails or returns no
 * data, it clears the loading state and shows a non-serviceable dialog or the error message.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.base.model.Resource

class BuyerCampaignServiceabilityHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, ApiResponse<Serviceability>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<Serviceability>) {
        if (response.isSuccess && response.data != null) {
            val serviceability = response.data

            if (serviceability?.serviceable == true) {
                // If productDetailData is null, neither dialog opens and the loading state is left
                // unchanged.
                fragment.productDetailData?.let {
                    if (f.g(it.productType, "SET")) {
                        fragment.showSetVariantDialogFragment(
                            fragment.setVariantBottomSheetClickListener,
                            it
                        )
                    } else {
                        fragment.showVariantDialogFragment()
                    }
                }
            } else {
                fragment.viewModel.progressHost?.setLoading(false)
                fragment.showNonServiceableDialogue()
            }
        } else {
            fragment.viewModel.progressHost?.setLoading(false)
            // A detached fragment has no context, so the error is skipped, although loading is
            // still cleared.
            fragment.context?.let { fragment.showError(response.getErrorMessage(it)) }
        }
    }
}
