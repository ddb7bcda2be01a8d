/*
 * Handles the reply to a product action. On success it marks the activity loaded, rebinds the
 * share menu item and shows an add-to-cart snackbar anchored to the content root. On failure it
 * shows the response's error message, falling back to the server error string.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.view.snackbar.CustomSnackbar

class ActionResultHandler(
    private val activity: ProductDetailActivity,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(resource: Any?, result: Any?) {
        // The resource argument is unused, and the cast throws if the result is null or not an
        // ApiResponse.
        val response = result as ApiResponse<*>
        if (response.isSuccess) {
            activity.isLoaded = true
            activity.bindShareMenuItem()
            val snackbar = CustomSnackbar.showAddToCartSuccess(
                activity.findViewById(android.R.id.content),
                activity,
                activity.pageIndex
            )
            snackbar.show()
        } else {
            activity.showSnackbar(
                response.getErrorMessage(
                    activity, activity.getString(R.string.server_error)
                )
            )
        }
    }
}
