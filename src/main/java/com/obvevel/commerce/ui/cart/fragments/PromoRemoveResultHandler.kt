/*
 * Handles the response to removing a promo. A failure shows an error message. A success replaces
 * the view model's poData with the returned data, clears multiCartData and redraws the fragment.
 */
package com.obvevel.commerce.ui.cart.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.base.model.Resource

class PromoRemoveResultHandler(private val fragment: PlaceOrderFragment) :
    (Resource<*>, ApiResponse<*>) -> Unit {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (!response.isSuccess) {
            fragment.showError(
                fragment.context?.let {
                    response.getErrorMessage(
                        it,
                        fragment.getString(R.string.remove_promo_error)
                    )
                } ?: fragment.getString(R.string.remove_promo_error)
            )
        } else {
             // When keepPoDetails is set, the delivery date and seller name from the current
             // poData are copied onto the new data before it replaces the old.
             if (fragment.viewModel.keepPoDetails) {
                 ( response.data as PoData?)?.tentativeDeliveryDate =
                     fragment.viewModel.poData?.tentativeDeliveryDate
                 ( response.data as PoData?)?.sellerName =
                     fragment.viewModel.poData?.sellerName
             }
            // Clearing multiCartData here means loadUI redraws from the new poData alone.
            fragment.viewModel.poData = response.data as PoData?
            fragment.viewModel.multiCartData = null
            fragment.loadUI()
            fragment.resetPromoView()
        }
    }
}
