/*
 * Turns the cancel-reasons response into the labels shown in the cancel dialog, or into an error
 * snackbar on failure.
 */
package com.obvevel.commerce.ui.order.fragment

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.CancelReasonData
import com.obvevel.ui.components.snackbar.SnackbarHelper
import java.util.Locale

internal class CancelReasonsLoadedHandler(private val fragment: OrderDetailsFragment) :
    Function2<Resource<*>, ApiResponse<List<CancelReasonData>>, Unit> {
    override fun invoke(
        resource: Resource<*>,
        response: ApiResponse<List<CancelReasonData>>,
    ) {
        if (response.isSuccess) {
            val reasons = response.data.orEmpty()
            // The full reason objects are kept on the fragment in the same order as the labels
            // built below. A null list becomes empty, so the dialog still opens, with no reasons.
            fragment.englishCancelReason = reasons
            reasons.map {
                // An English locale shows the base value. Any other locale shows the translated
                // value, falling back to the base value when the translation is null.
                if (Locale.getDefault().language == "en") {
                    it.cancelReasonValue
                } else {
                    it.cancelReasonTranslatedValue ?: it.cancelReasonValue
                }
            }.let {
                fragment.showCancelReasonDialogFragment("Cancel", reasonArr = it)
            }
        } else {
            SnackbarHelper.make(
                fragment.orderDetailsFragmentBinding.snackbarAnchor,
                response.getErrorMessage(fragment.orderDetailsFragmentBinding.snackbarAnchor.context),
                0,
                isError = true,
            )?.show()
        }
    }
}
