/*
 * Reacts to an add-to-cart response for the category fragment, either refreshing the cart and
 * confirming the add, or showing an error.
 */
package com.obvevel.commerce.ui.dashboard

import androidx.fragment.app.FragmentActivity
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource

class AddToCartResponseHandler(
    private val fragment: CategoryLevelFragment,
    private val activity: FragmentActivity?
) : Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        if (response.isSuccess) {
            // Set just before the cart count is fetched again, so the flag is already on when the
            // new count comes in.
            fragment.isAnimateCartBadge = true
            fragment.getCartCount()
            fragment.showAddedToCart(fragment.getTotalVariants())
        } else {
            // The server-error string is passed to getErrorMessage as its fallback text.
            fragment.showError(response.getErrorMessage(fragment.requireActivity(), fragment.getString(R.string.server_error)))
        }
    }
}
