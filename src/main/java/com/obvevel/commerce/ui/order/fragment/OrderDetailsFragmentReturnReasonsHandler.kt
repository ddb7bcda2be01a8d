/*
 * Turns the return-reasons response into a dialog for the order details screen. A failed response
 * posts its error through the view model's progress controller. A successful one keeps the raw
 * reason list on the fragment and opens the "Request Return" dialog with one display string per
 * reason.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.productdetail.ReturnProductReasonList
import com.obvevel.commerce.base.model.Resource
import java.util.Locale

class OrderDetailsFragmentReturnReasonsHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (!response.isSuccess) {
            fragment.viewModel.progressController.postMessage(
                response.getErrorMessage(fragment.requireActivity())
            )
        } else {
            val returnReasonsList = arrayListOf<String>()
            (response.data as List<ReturnProductReasonList>?)?.let {
                fragment.returnProductMainResonList = it
                // With an English default locale the plain reason is shown; for any other language
                // the translated reason is preferred, with the plain reason as the fallback.
                val appLanguage = Locale.getDefault().language
                for (i in it.indices) {
                    if (appLanguage == "en") {
                        // Entries with no usable text are skipped, so the dialog list can be
                        // shorter than the stored list.
                        it[i].reason?.let { reasonText -> returnReasonsList.add(reasonText) }
                    } else it[i].translatedReason?.let { translatedText ->
                        returnReasonsList.add(
                            translatedText
                        )
                    } ?: it[i].reason?.let { reasonText ->
                        returnReasonsList.add(
                            reasonText
                        )
                    }
                }
                fragment.showCancelReasonDialogFragment(
                    "Request Return",
                    returnReasonsList
                )
            }
        }
    }

}
