/*
 * Applies the serviceability reply to the create-order screen. A missing or non-serviceable reply
 * stores the serviceability error in deliverMessage and posts it to the fragment's invalid live
 * data. A serviceable one clears the message and shows the content. A tentative delivery date,
 * when present, is shown in the delivery row; otherwise the row is hidden.
 */
package com.obvevel.commerce.ui.purchaseorder.fragment

import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.utils.DateUtils2
import com.obvevel.commerce.utils.ViewUtils2

internal class CreateOrderServiceabilityHandler(
    val fragment: CreateOrderFragmentNew,
) : Function2<Resource<*>?, ApiResponse<*>?, Unit?> {
    override fun invoke(
        resource: Resource<*>?,
        response: ApiResponse<*>?,
    ) {
        if ((response!!.data as Serviceability?) != null) {
            if (!(response.data as Serviceability).serviceable) {
                fragment.deliverMessage = fragment.getString(R.string.servicability_po_error)
                fragment._invalidLiveData.postValue(Resource(fragment.deliverMessage))
            } else {
                // Clearing the message drops an error left by an earlier reply.
                fragment.deliverMessage = ""
                fragment.binding.layoutContent.visibility = View.VISIBLE
            }
            // Runs after deliverMessage is set or cleared, so it sees this reply's result.
            fragment.checkErrorMessage()

            if (!(
                    response.data as Serviceability
                ).tentativeDeliveryDate.isNullOrEmpty()
            ) {
                fragment.binding.layoutDelivery.deliveryContainer.visibility = View.VISIBLE
                fragment.binding.layoutDelivery.tvDeliveryDate.text =
                    fragment.getString(
                        R.string.tentative_delivery_on,
                        (response.data as Serviceability).tentativeDeliveryDate.orEmpty().let { date ->
                            // Shown as a day, e.g. 05 Mar 2024; an unreadable date is shown as sent.
                            DateUtils2.formatDateTime(date, "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC", false, 32)
                                .ifEmpty { date }
                        },
                    )
            } else {
                ViewUtils2.hide(fragment.binding.layoutDelivery.deliveryContainer)
            }
        } else {
            // A reply without serviceability data counts as not serviceable and leaves the
            // delivery row as it was.
            fragment.deliverMessage = fragment.getString(R.string.servicability_po_error)
            fragment._invalidLiveData.postValue(Resource(fragment.deliverMessage))
        }
    }
}
