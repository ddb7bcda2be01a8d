/*
 * Handles an add-to-cart result by casting the second argument to ApiResponse. On success the
 * fragment shows the added-to-cart message with its totalVariants count and asks its listener to
 * refresh the cart count. Otherwise it shows the response's error message, with the server-error
 * string as the fallback.
 */
package com.obvevel.commerce.ui.plp.fragment

import androidx.fragment.app.FragmentActivity
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse

internal class AddToCartResponseHandler(
    private val fragment: NewProductSearchFragment,
    private val activity: FragmentActivity,
) : (Any, Any) -> Unit {

    override fun invoke(addToCartResponseData: Any, resource: Any) {
        // The cast throws ClassCastException when anything other than an ApiResponse is passed.
        val addToCartResponse = resource as ApiResponse<*>
        if (addToCartResponse.isSuccess) {
            fragment.showAddedToCart(fragment.totalVariants)
            fragment.plpFragmentListener?.updateCartCount()
        } else {
            fragment.showError(
                addToCartResponse.getErrorMessage(
                    activity,
                    fragment.getString(R.string.server_error)
                )
            )
        }
    }
}
