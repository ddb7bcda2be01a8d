/*
 * Handles an address response on the review screen: it stops the loader, shows the third card and
 * binds a company-detail list built from the stored profile and the returned address.
 */
package com.obvevel.commerce.ui.smeprofile

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.smeprofile.adapter.CompanyDetailAdapter

class AddressAdapterHandler(private val activity: ProfileReviewActivity) : (Resource<*>, ApiResponse<*>) -> Unit {

    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        activity.orderViewModel.progressController.setLoading(false)
        activity.binding.thirdCard.visibility = View.VISIBLE
        // smeProfile must already be set, which SmeProfileUpdateHandler does before calling
        // getAddressProfile; if it is still null, the !! throws. A null address is passed through
        // unchanged.
        activity.orderDetailsAdapter = CompanyDetailAdapter(
            activity,
            activity.smeProfile!!, response.data as Address?
        )
        activity.binding.secondList.setAdapter(activity.orderDetailsAdapter)
    }
}
