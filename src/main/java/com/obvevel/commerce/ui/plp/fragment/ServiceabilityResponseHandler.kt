/*
 * Acts on a serviceability check result for the current product. A successful, serviceable result
 * opens a variant picker. That is the set variant dialog with the fragment's set listener when f.g
 * on productType and "SET" is true, and the plain variant dialog otherwise. A non-serviceable
 * result, a failed call or null data turns the loading indicator off. It then shows either the
 * non-serviceable dialog or the response's error message.
 */
package com.obvevel.commerce.ui.plp.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import ch.qos.logback.core.net.ssl.f

internal class ServiceabilityResponseHandler(
    private val fragment: NewProductSearchFragment,
) : (Any, Any) -> Unit {

    override fun invoke(skuIdResponseLiveData: Any, response: Any) {
        val data = response as ApiResponse<Serviceability>
        if (data.isSuccess && data.data != null) {
            if (data.data.serviceable) {
                // With no productDetailData, nothing opens here.
                fragment.productDetailData?.let {
                    when {
                        f.g(it.productType, "SET") -> {
                            fragment.showSetVariantDialogFragment(
                                fragment.setVariantBottomSheetClickListener,
                                it
                            )
                        }

                        else -> {
                            fragment.showVariantDialogFragment()
                        }
                    }
                }
            } else {
                fragment.viewModel.baseViewModel?.setLoading(false)
                fragment.showNonServiceableDialogue()
            }
        } else {
            fragment.viewModel.baseViewModel?.setLoading(false)
            // The error is shown only while the fragment still has a context.
            fragment.context?.let {
                fragment.showError(data.getErrorMessage(it))
            }
        }
    }
}
