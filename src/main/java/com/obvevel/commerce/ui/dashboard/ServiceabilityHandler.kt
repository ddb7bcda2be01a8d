/*
 * Acts on a serviceability check for the product in the category fragment. A serviceable result
 * opens either the set-variant picker or the plain variant picker, while a non-serviceable or
 * failed result stops the loader and shows an error.
 */
package com.obvevel.commerce.ui.dashboard

import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.base.model.Resource

class ServiceabilityHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<Serviceability>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<Serviceability>) {
        if (response.isSuccess && null != response.data) {
            if (response.data!!.serviceable) {
                // With no productDetailData, nothing is opened and the loader is left as it is.
                fragment.productDetailData?.let { productData ->
                    if (f.g(productData.productType, "SET")) {
                        fragment.showSetVariantDialogFragment(
                            fragment.setVariantBottomSheetClickListener,
                            productData
                        )
                    } else {
                        fragment.showVariantDialogFragment()
                    }
                }
            } else {
                // The loader is switched off only on the two error paths; the serviceable path
                // does not change it here.
                fragment.viewModel.progressController.setLoading(false)
                fragment.showError(R.string.no_serviceability)
            }
        } else {
            fragment.viewModel.progressController.setLoading(false)
            fragment.context?.let { ctx -> fragment.showError(response.getErrorMessage(ctx, ctx.getString(R.string.no_serviceability))) }
        }
    }
}
