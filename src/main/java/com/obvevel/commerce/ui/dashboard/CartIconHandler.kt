/*
 * Completes a cart-icon action once its response arrives. The loading overlay is hidden in every
 * case; then success logs a cart icon click event and opens CartActivity, while failure shows a
 * generic error snackbar on the fragment root.
 */
package com.obvevel.commerce.ui.dashboard

import android.content.Intent
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.ui.components.snackbar.SnackbarHelper

class CartIconHandler(private val fragment: CategoryLevelFragment) :
    Function2<Resource<*>, ApiResponse<*>, Unit> {
    override fun invoke(resource: Resource<*>, response: ApiResponse<*>) {
        // Hidden before branching, so the spinner does not stay up after a failure.
        ViewUtils2.hide(fragment.binding.svLoadingProgress.root)
        if (response.isSuccess) {
            val activity = fragment.requireActivity()
            AnalyticsTracker2.trackAnalyticsEvent(
                AnalyticsEvent("Homepage", "cart_icon", null, "icon_click", "cart_icon")
            )
            activity.startActivity(Intent(activity, CartActivity::class.java))
        } else {
            SnackbarHelper.make(
                fragment.binding.root,
                fragment.resources.getString(R.string.something_went_wrong),
                isDarkTheme = true
            )?.show()
        }
    }
}
