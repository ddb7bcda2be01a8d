/*
 * Callback for return reasons that stores the full list on the fragment, builds one label per
 * reason for a picker, and opens the cancel reason dialog with those labels. A failure posts the
 * error message through the progress controller.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList
import com.obvevel.commerce.base.model.Resource

class ReturnReasonsHandler(private val fragment: ShipmentReturnFragment) : Function2<Resource<*>, ApiResponse<List<ReturnProductReasonList>>, kotlin.Unit> {

    override fun invoke(p1: Resource<*>, res1: ApiResponse<List<ReturnProductReasonList>>) {
        if (res1.isSuccess) {
            val spinnerData = arrayListOf<String>()

            res1.data?.let {
                fragment.returnReasonList = it
                it.forEach { reason ->
                    if (fragment.currentLang == "en") {
                        reason.reason?.let { reasonText -> spinnerData.add(reasonText) }
                    } else {
                        reason.translatedReason?.let { translatedText -> spinnerData.add(translatedText) } ?: reason.reason?.let { reasonText -> spinnerData.add(reasonText) }
                    }
                }
                fragment.showCancelReasonDialogFragment(spinnerData)
            }
        } else {
            fragment.viewModel.progressController.postMessage(
                res1.getErrorMessage(
                    fragment.requireActivity()
                )
            )
        }
    }
}
