/*
 * Records whether the selected address is serviceable, then redraws. An unserviceable result
 * raises an error message, and a serviceable one can update poData's tentative delivery date.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.base.model.Resource

class ServiceabilityResultHandler(private val fragment: PlaceOrderFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        (response.data as Serviceability?)?.let {
            fragment.viewModel.serviceable = it.serviceable
            if (!it.serviceable) {
                fragment.viewModel.errorLiveData().k(
                    fragment.getString(R.string.servicability_po_error)
                )
            } else if (!it.tentativeDeliveryDate.isNullOrEmpty()) {
                // Only a non-empty date overwrites the stored one; when poData is null, nothing is
                // stored.
                fragment.viewModel.poData?.tentativeDeliveryDate = it.tentativeDeliveryDate
            }
        }
        // loadUI runs even when the response has no Serviceability data, and serviceable then
        // keeps its previous value.
        fragment.loadUI()
    }
}
