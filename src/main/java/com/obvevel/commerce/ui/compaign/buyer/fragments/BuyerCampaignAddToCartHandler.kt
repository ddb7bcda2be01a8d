/*
 * Handles the result of an add-to-cart API call. On success it shows the fragment's variant count
 * as added and, when the fragment is hosted by the buyer campaign activity, marks the cart as
 * changed and refreshes its badge. On failure it shows the server's error message, falling back to
 * a generic server-error string.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import androidx.fragment.app.FragmentActivity
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.compaign.buyer.BuyerCampaignActivity

class BuyerCampaignAddToCartHandler(
    private val fragment: BuyerCampaignFragment,
    private val activity: FragmentActivity
) : Function2<Resource<*>?, ApiResponse<*>, Unit> {

    override fun invoke(resource: Resource<*>?, response: ApiResponse<*>) {
        if (response.isSuccess) {
            fragment.showAddedToCart(fragment.totalVariants)
            (fragment.activity as? BuyerCampaignActivity)?.let {
                it.isCartUpdated = true
                it.updateCartBadge()
            }
        } else {
            fragment.showError(
                response.getErrorMessage(
                    this.activity,
                    fragment.getString(R.string.server_error)
                )
            )
        }
    }
}
