/*
 * Stores the maximum address limit from the inventory address config call on the fragment, or
 * shows an error snackbar anchored to the swipe-refresh view when the call fails.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.ui.components.snackbar.SnackbarHelper

class BuyerCampaignAddressLimitHandler(
    private val fragment: BuyerCampaignFragment
) : Function2<Resource<*>?, ApiResponse<InventoryAddressConfig>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<InventoryAddressConfig>) {
        if (response.isSuccess) {
            // A null or empty limit becomes -1; for example, "" gives -1 and "5" gives 5. A failed
            // call leaves the previous value untouched.
            fragment.maxAddressLimit = response
                .data
                ?.maxAddressLimit
                ?.takeIf { it.isNotEmpty() }
                ?.toInt() ?: -1
        } else {
            SnackbarHelper.make(
                fragment.binding.swipeRefresh,
                fragment.resources.getString(R.string.something_went_wrong),
                isError = true
            )?.show()
        }
    }
}
